/*
 * Connects Unity Ads to mediation. prepareSettings stores the game id, and initMain passes it with
 * the SDK test mode flag to UnityAds.initialize. This adapter is the listener, so the outcome
 * arrives later through its two callbacks, which forward it to onInitialized. Interstitial and
 * rewarded units share one full-screen agent type.
 */
package com.velvovik.adapters.unity;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.velvovik.adapters.admob.AdMobNetworkAdapter;
import com.velvovik.internal.services.ContextService;
import com.velvovik.internal.services.SdkConfig;
import com.velvovik.mediation.AdapterInfo;
import com.velvovik.mediation.MediationAdapter;
import com.velvovik.mediation.MediationCache;

import app.core.AdContext;

/** The Unity Ads network: the network's label is the game id; a unit's label is its placement id. */
public final class UnityNetworkAdapter extends MediationAdapter implements IUnityAdsInitializationListener {
    /**
     * Empty until prepareSettings runs, and initMain passes it to the SDK as is, even when it is
     * empty.
     */
    public String gameId = "";

    public UnityNetworkAdapter() {
        super("UnityAds");
    }

    @Override
    public void prepareSettings(AdapterInfo info) {
        gameId = settings(info, "gameId");
    }

    @Override
    public void initMain() {
        UnityAds.initialize(((ContextService) SdkConfig.contextService).getApplication(), gameId, SdkConfig.testMode, this);
    }

    @Override
    public void onInitializationComplete() {
        onInitialized(null);
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        // The SDK's message text, not the error enum, is passed on as the failure reason.
        onInitialized(message);
    }

    @Override
    public MediationCache initInterstitial(AdapterInfo info) {
        return new UnityFullscreenAdapter(info.getLabel());
    }

    @Override
    public MediationCache initRewarded(AdapterInfo info) {
        return new UnityFullscreenAdapter(info.getLabel());
    }

    @Override
    public MediationCache initBanner(AdapterInfo info, AdContext size) {
        UnityBannerAdapter agent = new UnityBannerAdapter(info.getLabel());
        // Maps the size the same way as AdMob's rule, so a 300x250 request gives 2.
        agent.sizeId = AdMobNetworkAdapter.sizeId(size);
        return agent;
    }
}
