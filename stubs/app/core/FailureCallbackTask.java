// Stand-in for a Google Mobile Ads internal: the failure callback task of an ad loader (zzevm; also the native and interstitial loaders' one)
package app.core;

import com.google.android.gms.ads.internal.client.zze;


public class FailureCallbackTask implements Runnable {
    public FailureCallbackTask(int kind, AdLoadListener listener, zze error) { }
    public void run() {}
}
