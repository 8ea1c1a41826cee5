// Stand-in for a Google Mobile Ads internal: the overlay call zzbM (zzdff)
package app.core;

import com.google.android.gms.ads.internal.overlay.zzo;


public enum OverlayShownCall implements ListenerCall {
    INSTANCE;
    public void call(Object listener) { ((zzo) listener).zzbM(); }
}
