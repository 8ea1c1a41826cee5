// Stand-in for a Google Mobile Ads internal: the overlay call zzbz(int) (zzdfk)
package app.core;

import com.google.android.gms.ads.internal.overlay.zzo;


public class IntEventCall implements ListenerCall {
    public final int value;
    public IntEventCall(int value, int kind) { this.value = value; }
    public void call(Object listener) { ((zzo) listener).zzbz(value); }
}
