// Stand-in for a Google Mobile Ads internal: the failure callback task of an interstitial loader
package app.core;

import com.google.android.gms.ads.internal.client.zze;


public class InterstitialFailureTask implements Runnable {
    public final AdLoadListener listener;
    public final zze error;
    public final int kind;
    public InterstitialFailureTask(AdLoadListener listener, zze error, int kind) { this.listener = listener; this.error = error; this.kind = kind; }
    public void run() {}
}
