/*
 * Rewarded-ad agent for AdMob. loadAd builds a consent-aware request through AdMobHelper and hands
 * the result to a RewardedLoadCallback. show attaches a new FullScreenCallbackProxy for content
 * and paid events, and passes the agent itself as the reward listener, so an earned reward becomes
 * onAdCompleted. destroy detaches the callback and drops the ad.
 */
package com.velvovik.adapters.admob;

import android.app.Activity;
import android.app.Application;

import com.velvovik.internal.services.ContextService;
import com.velvovik.internal.services.SdkConfig;
import com.velvovik.mediation.MediationCache;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;

public final class AdMobRewardedAgent extends MediationCache
        implements OnUserEarnedRewardListener {

    /**
     * Null until an ad is held. isReady and show both check it, and destroy clears it.
     */
    public RewardedAd rewardedAd;

    /**
     * Replaced with a new proxy on every show and cleared by destroy.
     */
    public FullScreenCallbackProxy callback;

    public AdMobRewardedAgent(String adUnitId) {
        super(adUnitId);
        isManual = true;
    }

    @Override
    public void loadAd() {
        // The cast assumes the SDK context is a ContextService; any other type throws
        // ClassCastException here.
        Application app = ((ContextService) SdkConfig.contextService).getApplication();
        // The request carries the consent extras and the 15-second timeout from
        // AdMobHelper.buildRequest.
        AdManagerAdRequest request = AdMobHelper.buildRequest(this).build();
        RewardedAd.load(app, adUnitId, request, new RewardedLoadCallback(this, 0));
    }

    @Override
    @SuppressWarnings("RedundantIfStatement")
    public boolean isReady() {
        // Both the base readiness and a held RewardedAd are required; either one missing gives
        // false.
        if (!super.isReady()) return false;
        if (rewardedAd == null) return false;
        return true;
    }

    @Override
    public void requestAd() {
        performLoad();
    }

    @Override
    public void show(Activity activity) {
        // Reads the field once, so the null check and the show calls use the same reference.
        RewardedAd rewardedAd = this.rewardedAd;
        if (rewardedAd == null) {
            onShowNotReady();
        } else {
            callback = new FullScreenCallbackProxy(this);
            rewardedAd.setFullScreenContentCallback(callback);
            rewardedAd.setOnPaidEventListener(callback);
            // Passing this as the second argument registers onUserEarnedReward for this showing.
            rewardedAd.show(activity, this);
        }
    }

    @Override
    public void destroy() {
        callback = null;
        RewardedAd prev = rewardedAd;
        if (prev != null) {
            // Detaches the content callback before the reference is dropped, so the old ad no
            // longer forwards content events to this agent; super.destroy runs last.
            prev.setFullScreenContentCallback(null);
        }
        rewardedAd = null;
        super.destroy();
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        // The RewardItem's type and amount are ignored; any earned reward simply completes the ad.
        onAdCompleted();
    }
}
