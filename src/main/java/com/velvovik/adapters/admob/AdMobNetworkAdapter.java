package com.velvovik.adapters.admob;

import com.google.android.gms.ads.MobileAds;
import com.velvovik.internal.services.ContextService;
import com.velvovik.internal.services.SdkConfig;
import com.velvovik.mediation.AdapterInfo;
import com.velvovik.mediation.BaseAdapter;
import com.velvovik.mediation.MediationAdapter;
import com.velvovik.mediation.MediationCache;

import app.core.AdContext;

/**
 * The AdMob network (Google Mobile Ads with Ad Manager requests). A unit's label is its ad unit
 * id; a banner unit whose settings hold "native": true shows a native ad in the banner.
 */
public final class AdMobNetworkAdapter extends MediationAdapter {

    public AdMobNetworkAdapter() {
        super("AdMob");
    }

    @Override
    public void initMain() {
        // The init status is ignored: the network always reports success once the SDK calls back.
        MobileAds.initialize(((ContextService) SdkConfig.contextService).getApplication(), status -> onInitialized(null));
    }

    @Override
    public MediationCache initInterstitial(AdapterInfo info) {
        return new AdManagerInterstitialAgent(info.getLabel());
    }

    @Override
    public MediationCache initRewarded(AdapterInfo info) {
        return new AdMobRewardedAgent(info.getLabel());
    }

    @Override
    public MediationCache initBanner(AdapterInfo info, AdContext size) {
        boolean isNative;
        try {
            // Settings that fail to parse count as a plain banner.
            isNative = info.getParsedSettings().optBoolean("native");
        } catch (Exception e) {
            isNative = false;
        }
        BaseAdapter agent = isNative ? new AdManagerNativeAgent(info.getLabel()) : new AdManagerBannerAgent(info.getLabel());
        // For example, 300x250 gives 2, 728x90 gives 1 and 320x50 gives 0.
        agent.sizeId = sizeId(size);
        return agent;
    }

    /** 2 for a 300x250 (MREC) size, 1 for a 728x90 (leaderboard) one, else 0 (320x50 banner). */
    public static int sizeId(AdContext size) {
        // Height is checked first, so any size at least 250 high is 2 whatever its width.
        return size.height >= 250 ? 2 : size.width >= 728 ? 1 : 0;
    }
}
