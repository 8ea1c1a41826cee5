// Stand-in for a Google Mobile Ads internal: the failure callback task of a native ad loader
package app.core;

import com.google.android.gms.ads.internal.client.zze;


public class ErrorCallbackTask implements Runnable {
    public final int kind;
    public final AdLoadListener listener;
    public final zze error;
    public ErrorCallbackTask(int kind, AdLoadListener listener, zze error) { this.kind = kind; this.listener = listener; this.error = error; }
    public void run() {}
}
