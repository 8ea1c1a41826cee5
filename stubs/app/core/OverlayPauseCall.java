// Stand-in for a Google Mobile Ads internal: the overlay call zzbp (zzdfg)
package app.core;

import com.google.android.gms.ads.internal.overlay.zzo;


public enum OverlayPauseCall implements ListenerCall {
    INSTANCE;
    public void call(Object listener) { ((zzo) listener).zzbp(); }
}
