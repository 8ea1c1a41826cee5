/*
 * Handles the outcome of a rewarded-ad load for one of three owners, selected by role. Role 0 is
 * an AdMobRewardedAgent, role 1 a RewardedForwarder, and any other role a
 * ClickableRewardedForwarder. On success, role 0 stores the ad and response id and notifies the
 * agent. The other roles go through onRewardedAdLoaded, which notifies the callback, attaches the
 * forwarder's content callback and stores the ad in the forwarder's holder. Failures go to
 * AdMobHelper for role 0, and to the forwarder's callback with code and text for the other roles.
 */
package com.velvovik.adapters.admob;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.core.RewardedForwarder.AdLoadListener;
import app.core.ClickableRewardedForwarder;
import app.core.RewardedForwarder;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final int role;
    public final Object owner;

    @Override
    public final void onAdLoaded(RewardedAd loadedAd) {
        switch (this.role) {
            case 0: {
                RewardedAd rewardedAd = loadedAd;
                AdMobRewardedAgent agent = (AdMobRewardedAgent) owner;
                agent.rewardedAd = rewardedAd;
                // The ad and the response id are stored before the agent is notified, so they are
                // readable when onAdLoaded runs.
                agent.responseId = rewardedAd.getResponseInfo().getResponseId();
                agent.onAdLoaded();
                return;
            }
            case 1:
                // Roles 1 and above share one path; onRewardedAdLoaded splits them again by role.
                onRewardedAdLoaded(loadedAd);
                return;
            default:
                onRewardedAdLoaded(loadedAd);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        switch (this.role) {
            case 0:
                AdMobHelper.onLoadError((AdMobRewardedAgent)owner, error);
                break;
            case 1:
                super.onAdFailedToLoad(error);
                ((RewardedForwarder)owner).callback.onAdFailedToLoad(error.getCode(), error.toString());
                break;
            default:
                super.onAdFailedToLoad(error);
                ((ClickableRewardedForwarder)owner).callback.onAdFailedToLoad(error.getCode(), error.toString());
        }
    }

    /**
     * Order matters here: the callback hears of the load first, then the ad gets its content
     * callback and is stored in adHolder. The optional load listener is notified last, so it can
     * already read the stored ad.
     */
    public final void onRewardedAdLoaded(RewardedAd ad) {
        switch (this.role) {
            case 1: {
                super.onAdLoaded(ad);
                RewardedForwarder forwarder = (RewardedForwarder) owner;
                forwarder.callback.onAdLoaded();
                ad.setFullScreenContentCallback(forwarder.contentCallback);
                forwarder.adHolder.ad = ad;
                AdLoadListener loadListener = forwarder.loadListener;
                // The load listener is optional; when it is null, only the callback is told.
                if(loadListener != null) {
                    loadListener.onAdLoaded();
                }

                return;
            }
            default: {
                super.onAdLoaded(ad);
                ClickableRewardedForwarder forwarder = (ClickableRewardedForwarder) owner;
                forwarder.callback.onAdLoaded();
                ad.setFullScreenContentCallback(forwarder.contentCallback);
                forwarder.adHolder.ad = ad;
                AdLoadListener loadListener = forwarder.loadListener;
                if(loadListener != null) {
                    loadListener.onAdLoaded();
                }
            }
        }
    }

    /**
     * The owner's class must match the role, because every callback casts it without checking.
     */
    public RewardedLoadCallback(Object owner, int role) {
        super();
        this.role = role;
        this.owner = owner;
    }
}
