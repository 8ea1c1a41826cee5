// Stand-in for a Google Mobile Ads internal: the failure callback task of an ad loader (zzevm)
package app.core;

import com.google.android.gms.ads.internal.client.zze;


public class FailureCallbackTask implements Runnable {
    public final int kind;
    public final AdLoadListener listener;
    public final zze error;
    public FailureCallbackTask(int kind, AdLoadListener listener, zze error) { this.kind = kind; this.listener = listener; this.error = error; }
    public void run() {}
}
