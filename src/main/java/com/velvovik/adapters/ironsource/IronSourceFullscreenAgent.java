/*
 * Abstract base for LevelPlay interstitial and rewarded agents. It implements both listener
 * interfaces and maps their callbacks onto MediationCache events. Subclasses add the impression
 * data listener at show; it is removed on close or on a failed show, and impression data in
 * between goes to IronSourceHelper.onPaidEvent. Placement and network fall back to adUnitId and
 * "IronSource".
 */
package com.velvovik.adapters.ironsource;

import com.velvovik.mediation.MediationCache;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;

import app.core.Preconditions;

public abstract class IronSourceFullscreenAgent extends MediationCache
        implements LevelPlayRewardedVideoManualListener,
        LevelPlayInterstitialListener, IronSourceAgent,
        ImpressionDataListener {

    public IronSourceFullscreenAgent(String id) {
        super(id);
        Preconditions.checkNotNullParameter(id, "id");
        isManual = true;
    }

    /**
     * Set when an ad is ready and replaced by the AdInfo passed at open; read by
     * IronSourceBiddingAgent for pricing.
     */
    public AdInfo adInfo;
    public String network;
    public String placement;

    @Override
    public AdInfo getAdInfo() {
        return adInfo;
    }

    @Override
    public String getPlacement() {
        String placement = this.placement;
        // Falls back to adUnitId while no placement has been set.
        return placement != null ? placement : adUnitId;
    }

    @Override
    public void setPlacement(String placementId) {
        this.placement = placementId;
    }

    @Override
    public String getNetwork() {
        String network = this.network;
        // Falls back to "IronSource" until a network has been set.
        return network != null ? network : "IronSource";
    }

    @Override
    public void setNetwork(String network) {
        this.network = network;
    }

    @Override
    public void destroy() {
        super.destroy();
        adInfo = null;
        placement = null;
        network = null;
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public void onAdReady(AdInfo adInfo) {
        this.adInfo = adInfo;
        onAdLoaded();
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
        // Replaces the stored AdInfo with the one given at open, then notifies the base class.
        this.adInfo = adInfo;
        onAdOpened();
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        // The impression listener is removed before closing is reported, ending paid-event
        // forwarding for this showing.
        IronSource.removeImpressionDataListener(this);
        onAdClosed();
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public void onAdLoadFailed(IronSourceError error) {
        // Error mapping is shared with the banner agent through IronSourceHelper.onLoadError.
        IronSourceHelper.onLoadError(this, error);
    }

    @Override
    public void onAdShowSucceeded(AdInfo adInfo) {
    }

    @Override
    public void onAdRewarded(Placement placement, AdInfo adInfo) {
        // The Placement reward details are ignored; any reward completes the ad.
        onAdCompleted();
    }

    @Override
    @SuppressWarnings("NullableProblems")
    public void onAdShowFailed(IronSourceError error, AdInfo adInfo) {
        IronSource.removeImpressionDataListener(this);
        // A null error still produces an exception, with a null message.
        onShowFailed(new Exception(error != null ? error.getErrorMessage() : null));
    }

    @Override
    public void onImpressionSuccess(ImpressionData data) {
        Preconditions.checkNotNullParameter(data, "data");
        // Every impression event received while subscribed is forwarded as a paid event.
        IronSourceHelper.onPaidEvent(this, data);
    }
}
