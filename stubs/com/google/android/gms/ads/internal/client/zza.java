// Stand-in for a Google Mobile Ads internal: the ad click listener (zza)
package com.google.android.gms.ads.internal.client;

public interface zza {
    void onAdClicked();
}
