// Stand-in for a Google Mobile Ads internal: the app open ad loader (zzevp)
package app.core;

import java.util.concurrent.Executor;


public abstract class AppOpenAdLoader {
    public Object pendingLoad;
    public AppOpenEventListener appOpenListener;
    public EventReporter eventReporter;
    public Ref componentRef;
    public Executor executor;
    public abstract AdComponentBase.Builder createComponentBuilder(AppOpenLoadRequest request);
    public interface Ref {
        Object getCurrent();
    }
}
