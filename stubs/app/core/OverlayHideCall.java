// Stand-in for a Google Mobile Ads internal: the overlay call zzbw (zzdfi)
package app.core;

import com.google.android.gms.ads.internal.overlay.zzo;


public enum OverlayHideCall implements ListenerCall {
    INSTANCE;
    public void call(Object listener) { ((zzo) listener).zzbw(); }
}
