// Stand-in for a Google Mobile Ads internal: the loaded callback task of an interstitial loader
package app.core;

public class InterstitialLoadedTask implements Runnable {
    public InterstitialLoadedTask(AdLoadListener listener, int kind) { }
    public void run() {}
}
