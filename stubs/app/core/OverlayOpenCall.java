// Stand-in for a Google Mobile Ads internal: the overlay call zzby (zzdfj)
package app.core;

import com.google.android.gms.ads.internal.overlay.zzo;


public enum OverlayOpenCall implements ListenerCall {
    INSTANCE;
    public void call(Object listener) { ((zzo) listener).zzby(); }
}
