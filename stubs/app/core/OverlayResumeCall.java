// Stand-in for a Google Mobile Ads internal: the overlay call zzbv (zzdfh)
package app.core;

import com.google.android.gms.ads.internal.overlay.zzo;


public enum OverlayResumeCall implements ListenerCall {
    INSTANCE;
    public void call(Object listener) { ((zzo) listener).zzbv(); }
}
