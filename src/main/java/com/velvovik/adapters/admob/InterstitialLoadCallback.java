/*
 * Receives the result of an Ad Manager interstitial load for one AdManagerInterstitialAgent. On
 * success it stores the ad and its response id in the agent, then notifies the agent; on failure
 * it passes the error to AdMobHelper.onLoadError.
 */
package com.velvovik.adapters.admob;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd;
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends AdManagerInterstitialAdLoadCallback {
    public final AdManagerInterstitialAgent agent;

    @Override
    public final void onAdLoaded(AdManagerInterstitialAd interstitialAd) {
        // The ad and the response id are set before onAdLoaded, so the agent's isAdCached and
        // showAd already see the ad when notified.
        this.agent.interstitialAd = interstitialAd;
        this.agent.responseId = interstitialAd.getResponseInfo().getResponseId();
        this.agent.onAdLoaded();
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        AdMobHelper.onLoadError(this.agent, error);
    }

    public InterstitialLoadCallback(AdManagerInterstitialAgent agent) {
        super();
        this.agent = agent;
    }
}
