// Stand-in for Google Mobile Ads' AppOpenAd (public API, minimal)
package com.google.android.gms.ads.appopen;

import com.google.android.gms.ads.LoadAdError;


public abstract class AppOpenAd {
    public abstract static class AppOpenAdLoadCallback {
        public void onAdLoaded(AppOpenAd ad) {}
        public void onAdFailedToLoad(LoadAdError error) {}
    }
}
