// Stand-in for a Google Mobile Ads internal: the ad view/dispose listener (zzf)
package com.google.android.gms.ads.internal;

import android.view.View;


public interface zzf {
    void zza(View view);
    void zzb();
    void zzc();
}
