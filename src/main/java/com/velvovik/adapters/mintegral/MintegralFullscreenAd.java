/*
 * Wraps a Mintegral bid interstitial or rewarded video in the MediationCache lifecycle. adType
 * picks the SDK handler: 0 means interstitial, and every other value takes the rewarded path.
 * loadAd creates the handler, makes this object its listener, starts the bid load and stores the
 * handler in bidHandler. isAdCached, showAd and disposeAd all read that field, and disposeAd
 * detaches the listener and clears it. SDK load, show, close and failure callbacks become the
 * inherited MediationCache events.
 */
package com.velvovik.adapters.mintegral;

import android.app.Activity;

import com.velvovik.mediation.MediationCache;
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;
import com.mbridge.msdk.newinterstitial.out.NewInterstitialListener;
import com.mbridge.msdk.out.BaseExtraInterfaceForHandler;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;

import core.Pair;
import core.BidErrorParser;
import app.core.Preconditions;

public final class MintegralFullscreenAd extends MediationCache implements
        NewInterstitialListener, RewardVideoListener {

    public MintegralFullscreenAd(MBridgeIds ids, int adType) {
        super(ids.getUnitId());
        Preconditions.checkNotNullParameter(ids, "ids");

        String unitId = ids.getUnitId();
        Preconditions.checkNotNullExpressionValue(unitId, "ids.unitId");

        this.adType = adType;
        this.ids = ids;
        // Only adType 1 turns off the inherited autoLoad flag. Other non-zero values still follow
        // the rewarded branches in the switches below but keep the default.
        if (adType == 1) {
            autoLoad = false;
        }
    }

    /*
    * 0 - Interstitial
    * 1 - RewardVideo
    * */
    public final int adType;
    public final MBridgeIds ids;
    /**
     * Holds either handler type. Every cast in this class assumes the stored handler matches
     * adType, and a mismatch would throw ClassCastException.
     */
    public BaseExtraInterfaceForHandler bidHandler;

    @Override
    public final boolean isAdCached() {
        switch (adType) {
            case 0:
                // Casting null succeeds in Java, so this part is a null check. The ad counts as
                // cached only once loadAd has stored a handler and the inherited check also
                // passes.
                return super.isAdCached() && (MBBidNewInterstitialHandler) bidHandler != null;
            case 1:
            default:
                return super.isAdCached() && (MBBidRewardVideoHandler) bidHandler != null;
        }
    }

    @Override
    public final void loadAd() {
        switch (adType) {
            case 0:
                MBBidNewInterstitialHandler interstitial = new MBBidNewInterstitialHandler(getContext(),
                        ids.getPlacementId(), ids.getUnitId());
                interstitial.setInterstitialVideoListener(this);
                interstitial.loadFromBid(ids.getBidToken());
                // Stored so that onResourceLoadSuccess can read the creative id and showAd can
                // show the ad.
                bidHandler = interstitial;
                break;
            case 1:
            default:
                MBBidRewardVideoHandler rewardedVideo = new MBBidRewardVideoHandler(getContext(),
                        ids.getPlacementId(), ids.getUnitId());
                rewardedVideo.setRewardVideoListener(this);
                rewardedVideo.loadFromBid(ids.getBidToken());
                bidHandler = rewardedVideo;
                break;
        }
    }

    @Override
    public final void requestAd() {
        // Both branches do the same thing: they call startRequest regardless of type.
        switch (adType) {
            case 0:
                startRequest();
                break;
            case 1:
            default:
                startRequest();
                break;
        }
    }

    @Override
    public final void showAd(Activity activity) {
        switch (adType) {
            case 0:
                MBBidNewInterstitialHandler interstitial = (MBBidNewInterstitialHandler) bidHandler;
                // Shows only when a handler exists and reports its bid as ready. Otherwise the
                // inherited not-ready event fires instead of an exception.
                if (interstitial != null && interstitial.isBidReady()) {
                    interstitial.showFromBid();
                } else {
                    onAdNotReadyToShow();
                }
                break;
            case 1:
            default:
                MBBidRewardVideoHandler rewardedVideo = (MBBidRewardVideoHandler) bidHandler;
                if (rewardedVideo != null && rewardedVideo.isBidReady()) {
                    rewardedVideo.showFromBid();
                } else {
                    onAdNotReadyToShow();
                }
        }
    }

    @Override
    public final void disposeAd() {
        switch (adType) {
            case 0:
                // The inherited disposal runs first, then the listener is detached so later SDK
                // callbacks do not reach this object.
                super.disposeAd();
                MBBidNewInterstitialHandler interstitial = (MBBidNewInterstitialHandler) bidHandler;
                if (interstitial != null) {
                    interstitial.setInterstitialVideoListener(null);
                }
                bidHandler = null;
                break;
            case 1:
            default:
                super.disposeAd();
                MBBidRewardVideoHandler rewardedVideo = (MBBidRewardVideoHandler) bidHandler;
                if (rewardedVideo != null) {
                    rewardedVideo.setRewardVideoListener(null);
                }
                bidHandler = null;
        }
    }

    /**
     * Intentionally empty. For interstitials, loaded is reported only from onResourceLoadSuccess.
     */
    @Override
    public void onLoadSuccess(MBridgeIds mBridgeIds) {
    }

    @Override
    public final void onResourceLoadSuccess(MBridgeIds mBridgeIds) {
        // This callback belongs to the interstitial listener, so the handler is cast to the
        // interstitial type.
        MBBidNewInterstitialHandler interstitial = (MBBidNewInterstitialHandler) bidHandler;
        creativeId = interstitial != null ? interstitial.getCreativeIdWithUnitId() : null;
        onAdLoaded();
    }

    @Override
    public final void onResourceLoadFail(MBridgeIds mBridgeIds, String error) {
        Pair codeAndMessage = BidErrorParser.parse(error);
        onAdFailedToLoadWithMessage(((Number) codeAndMessage.first).intValue(), -1, (String) codeAndMessage.second);
    }

    @Override
    public final void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
        // This rewarded callback reads the creative id from the rewarded handler before reporting
        // the ad as loaded.
        MBBidRewardVideoHandler rewardedVideo = (MBBidRewardVideoHandler) bidHandler;
        creativeId = rewardedVideo != null ? rewardedVideo.getCreativeIdWithUnitId() : null;
        onAdLoaded();
    }

    @Override
    public void onLoadCampaignSuccess(MBridgeIds mBridgeIds) {
    }

    @Override
    public final void onVideoLoadFail(MBridgeIds mBridgeIds, String error) {
        Pair codeAndMessage = BidErrorParser.parse(error);
        onAdFailedToLoadWithMessage(((Number) codeAndMessage.first).intValue(), -1, (String) codeAndMessage.second);
    }

    @Override
    public final void onAdShow(MBridgeIds mBridgeIds) {
        switch (adType) {
            case 0:
                onAdShown();
                break;
            case 1:
            default:
                onAdShown();
                break;
        }
    }

    @Override
    public void onAdClose(MBridgeIds mBridgeIds, RewardInfo info) {
        // Interstitial closes ignore info. Rewarded closes require a non-null info and report
        // completion before the close when the view finished, so the reward always comes first.
        switch (adType) {
            case 0:
                onAdClosed();
                break;
            case 1:
            default:
                Preconditions.checkNotNullParameter(info, "p1");
                if (info.isCompleteView()) {
                    onAdCompleted();
                }
                onAdClosed();
        }
    }

    @Override
    public final void onAdCloseWithNIReward(MBridgeIds mBridgeIds, RewardInfo info) {
    }

    @Override
    public void onVideoComplete(MBridgeIds mBridgeIds) {
    }

    @Override
    public final void onShowFail(MBridgeIds mBridgeIds, String error) {
        // Both types wrap the SDK's error string in a plain Exception.
        switch (adType) {
            case 0:
                onAdFailedToShow(new Exception(error));
                break;
            case 1:
            default:
                onAdFailedToShow(new Exception(error));
                break;
        }
    }

    @Override
    public void onEndcardShow(MBridgeIds mBridgeIds) {
    }
}
