/*
 * Loads an Ad Manager interstitial through the SDK's static load call and shows it on request.
 * InterstitialLoadCallback stores the loaded ad in interstitialAd and notifies this agent. showAd
 * then attaches a new role-0 FullScreenCallbackProxy as both content and paid-event listener and
 * shows the ad. disposeAd detaches the content callback and clears both fields, so isAdCached
 * reports false afterwards.
 */
package com.velvovik.adapters.admob;

import android.app.Activity;
import android.app.Application;

import com.velvovik.internal.services.SdkConfig;
import com.velvovik.internal.services.ContextService;
import com.velvovik.mediation.MediationCache;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;

public final class AdManagerInterstitialAgent extends MediationCache {
    public AdManagerInterstitialAd interstitialAd;
    public FullScreenCallbackProxy fullScreenCallback;

    public AdManagerInterstitialAgent(String placementId) {
        super(placementId);
        // Unlike the banner and native agents, this one is restricted unconditionally rather than
        // through hasValidAdUnit.
        restricted = true;
    }

    @Override
    public final void loadAd() {
        Application application = ((ContextService) SdkConfig.contextService).getApplication();
        AdManagerAdRequest.Builder requestBuilder = AdMobHelper.buildRequest(this);
        InterstitialLoadCallback loadCallback = new InterstitialLoadCallback(this);
        AdManagerInterstitialAd.load(application, this.placementId, requestBuilder.build(), loadCallback);
    }

    @Override
    public final boolean isAdCached() {
        // The base cache state alone is not enough; the loaded ad must also still be held.
        return super.isAdCached() && this.interstitialAd != null;
    }

    @Override
    public final void requestAd() {
        startLoading();
    }

    @Override
    public final void showAd(Activity activity) {
        AdManagerInterstitialAd mInterstitialAd = this.interstitialAd;
        // With no loaded ad, the agent is told the ad is not ready, and nothing is shown.
        if (mInterstitialAd == null) {
            onAdNotReadyToShow();
            return;
        }

        // A fresh proxy is made for each show and kept in a field until disposal.
        this.fullScreenCallback = new FullScreenCallbackProxy(this);
        mInterstitialAd.setFullScreenContentCallback(this.fullScreenCallback);
        mInterstitialAd.setOnPaidEventListener(this.fullScreenCallback);
        mInterstitialAd.show(activity);
    }

    @Override
    public final void disposeAd() {
        super.disposeAd();
        this.fullScreenCallback = null;
        AdManagerInterstitialAd interstitial = this.interstitialAd;
        if (interstitial != null) {
            // Only the content callback is cleared on the ad object; the paid-event listener set
            // in showAd is left as it is.
            interstitial.setFullScreenContentCallback(null);
        }
        this.interstitialAd = null;
    }
}
