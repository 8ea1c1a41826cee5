// Stand-in for a Google Mobile Ads internal: the ad overlay listener (zzo)
package com.google.android.gms.ads.internal.overlay;

public interface zzo {
    void zzbM();
    void zzbp();
    void zzbv();
    void zzbw();
    void zzby();
    void zzbz(int reason);
}
