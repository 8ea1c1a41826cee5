/*
 * Serves as both the AdListener and the native-ad-loaded listener for a native agent's AdLoader.
 * Clicks go to the agent, while load errors and paid events go through AdMobHelper with the agent.
 * A loaded NativeAd is not applied here; it is posted as a TaskRunner through AdExecutors.
 */
package com.velvovik.adapters.admob;

import com.velvovik.mediation.MediationCache;
import com.velvovik.sdk.base.AdExecutors;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

import app.core.TaskRunner;

public final class NativeAdListener extends AdListener implements NativeAd.OnNativeAdLoadedListener, OnPaidEventListener {
    public final MediationCache agent;

    @Override
    public final void onAdClicked() {
        this.agent.onAdClicked();
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        // The ad is handed to a TaskRunner tagged 5, posted with a delay of 10, so this callback
        // does not update the agent itself.
        AdExecutors.postDelayed(10, new TaskRunner(5, nativeAd, this));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        AdMobHelper.onLoadError(this.agent, error);
    }

    @Override
    public final void onPaidEvent(AdValue value) {
        AdMobHelper.onPaidEvent(this.agent, value);
    }

    public NativeAdListener(MediationCache context) {
        super();
        this.agent = context;
    }
}
