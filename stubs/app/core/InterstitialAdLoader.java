// Stand-in for a Google Mobile Ads internal: the interstitial ad loader (zzeoz)
package app.core;

import java.util.concurrent.Executor;


public class InterstitialAdLoader {
    public Object pendingLoad;
    public AdEventListener adListener;
    public FullScreenEventListener fullScreenListener;
    public Executor executor;
    public EventReporter eventReporter;
}
