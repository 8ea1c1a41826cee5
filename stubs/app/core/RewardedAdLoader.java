// Stand-in for a Google Mobile Ads internal: the rewarded ad loader (zzewn)
package app.core;

import java.util.concurrent.Executor;


public abstract class RewardedAdLoader {
    public AppOpenAdLoader.Ref componentRef;
    public Executor executor;
    public FullScreenEventListener fullScreenListener;
    public EventReporter eventReporter;
    public abstract AdComponentBase.Builder createComponentBuilder(RewardedLoadRequest request);
}
