// Stand-in for Google Mobile Ads' MediationBannerAd (public API, minimal)
package com.google.android.gms.ads.mediation;

import android.view.View;


public interface MediationBannerAd {
    View getView();
}
