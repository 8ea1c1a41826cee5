// Stand-in for a Google Mobile Ads internal: the loaded callback task of an interstitial loader
package app.core;

public class InterstitialLoadedTask implements Runnable {
    public final AdLoadListener listener;
    public final int kind;
    public InterstitialLoadedTask(AdLoadListener listener, int kind) { this.listener = listener; this.kind = kind; }
    public void run() {}
}
