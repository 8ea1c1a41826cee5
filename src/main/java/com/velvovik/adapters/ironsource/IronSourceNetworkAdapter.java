/*
 * Connects the IronSource SDK to the mediation layer. prepareSettings must run before initMain,
 * because initMain reads the app key it stores and reports an init error instead of starting the
 * SDK when that key is empty. Bidding is chosen per unit from its parsed settings. Interstitial,
 * rewarded and banner waterfall units each get a demand-only agent keyed by the unit's label.
 */
package com.velvovik.adapters.ironsource;

import com.ironsource.mediationsdk.IronSource;
import com.velvovik.adapters.admob.AdMobNetworkAdapter;
import com.velvovik.internal.mediation.NetworkInfo;
import com.velvovik.internal.services.ContextService;
import com.velvovik.internal.services.SdkConfig;
import com.velvovik.mediation.AdapterInfo;
import com.velvovik.mediation.MediationAdapter;
import com.velvovik.mediation.MediationCache;
import com.velvovik.mediation.bidding.BidUnit;

import app.core.AdContext;

/**
 * The IronSource network: the network's label is the app key; a unit's label is its instance
 * id. Waterfall units use the demand-only agents; units whose settings hold "bidding": true bid
 * through the LevelPlay ones.
 */
public final class IronSourceNetworkAdapter extends MediationAdapter {
    /**
     * Empty until prepareSettings runs, and initMain treats an empty key as a failed
     * initialization.
     */
    public String appKey = "";

    public IronSourceNetworkAdapter() {
        super("IronSource");
    }

    @Override
    public void prepareSettings(AdapterInfo info) {
        appKey = settings(info, "appKey");
    }

    @Override
    public void initMain() {
        if (appKey.length() == 0) {
            onInitialized("App key is empty");
            return;
        }
        // The SDK starts for the three formats this adapter serves, and success is reported right
        // after the call without waiting for an SDK callback.
        IronSource.init(((ContextService) SdkConfig.contextService).getApplication(), appKey,
                IronSource.AD_UNIT.INTERSTITIAL, IronSource.AD_UNIT.REWARDED_VIDEO, IronSource.AD_UNIT.BANNER);
        onInitialized(null);
    }

    @Override
    public int supportBidding() {
        return 1;
    }

    @Override
    public BidUnit initBidding(int type, NetworkInfo info, AdContext size) {
        boolean bidding;
        // Settings that are missing or fail to parse count as no bidding, so the unit stays on the
        // waterfall agents.
        try {
            bidding = info.getParsedSettings().optBoolean("bidding");
        } catch (Exception e) {
            bidding = false;
        }
        // Only types 1, 2 and 4 can bid; any other type, or a unit without the flag, returns null.
        return bidding && (type == 1 || type == 2 || type == 4) ? new IronSourceBiddingAgent(info.getLabel(), type, info) : null;
    }

    @Override
    public MediationCache initInterstitial(AdapterInfo info) {
        return new IronSourceDemandOnlyAgent(info.getLabel(), 0);
    }

    @Override
    public MediationCache initRewarded(AdapterInfo info) {
        return new IronSourceDemandOnlyAgent(info.getLabel(), 1);
    }

    @Override
    public MediationCache initBanner(AdapterInfo info, AdContext size) {
        IronSourceDemandOnlyBannerAgent agent = new IronSourceDemandOnlyBannerAgent(info.getLabel());
        // The banner size is mapped by the same rule as AdMob's: 320x50 gives 0, 728x90 gives 1
        // and 300x250 gives 2.
        agent.sizeId = AdMobNetworkAdapter.sizeId(size);
        return agent;
    }
}
