/*
 * Bridges the SDK's full-screen content and paid-event callbacks to five kinds of owner, selected
 * by role. Role 0 is a MediationCache agent. Roles 1 to 4 are FullScreenForwarder,
 * RewardedForwarder, ClickableFullScreenForwarder and ClickableRewardedForwarder, in that order.
 * Where a switch has no case 4, its default branch treats the owner as a
 * ClickableRewardedForwarder. Role 0 learns of display through onAdImpression (onAdShown), not
 * through the showed-content callback, and clicks reach only roles 0, 3 and 4. onPaidEvent casts
 * the owner to MediationCache whatever the role.
 */
package com.velvovik.adapters.admob;

import com.velvovik.mediation.MediationCache;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnPaidEventListener;

import app.core.ClickableFullScreenForwarder;
import app.core.ClickableRewardedForwarder;
import app.core.FullScreenForwarder;
import app.core.RewardedForwarder;

public final class FullScreenCallbackProxy extends FullScreenContentCallback implements OnPaidEventListener {
    public final int role;
    public final Object owner;

    @Override
    public final void onAdClicked() {
        // Roles 1 and 2 fall to the default branch, so their forwarders are never told of clicks.
        switch (this.role) {
            case 0:
                ((MediationCache)owner).onAdClicked();
                break;
            case 3:
                super.onAdClicked();
                ((ClickableFullScreenForwarder)this.owner).callback.onAdClicked();
                break;
            case 4:
                super.onAdClicked();
                ((ClickableRewardedForwarder)this.owner).callback.onAdClicked();
                break;
            default:
                super.onAdClicked();
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (this.role) {
            case 1:
                super.onAdShowedFullScreenContent();
                ((FullScreenForwarder)this.owner).callback.onAdOpened();
                break;
            case 2:
                super.onAdShowedFullScreenContent();
                ((RewardedForwarder)this.owner).callback.onAdOpened();
                break;
            case 3:
                super.onAdShowedFullScreenContent();
                ((ClickableFullScreenForwarder)this.owner).callback.onAdOpened();
                break;
            case 4:
                super.onAdShowedFullScreenContent();
                ((ClickableRewardedForwarder)this.owner).callback.onAdOpened();
                break;
            default:
                super.onAdShowedFullScreenContent();
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError error) {
        switch (this.role) {
            case 0:
                Throwable exception;
                // Error codes 2 and 3 are wrapped as Error and all others as Exception. For
                // example, code 1 reaches onAdFailedToShow as an Exception carrying the SDK
                // message.
                if(error.getCode() != 2 && error.getCode() != 3) {
                    exception = new Exception(error.getMessage());
                } else {
                    exception = new Error(error.getMessage());
                }
                ((MediationCache)owner).onAdFailedToShow(exception);
                break;
            case 1:
                super.onAdFailedToShowFullScreenContent(error);
                ((FullScreenForwarder)this.owner).callback.onAdFailedToShow(error.getCode(), error.toString());
                break;
            case 2:
                super.onAdFailedToShowFullScreenContent(error);
                ((RewardedForwarder)this.owner).callback.onAdFailedToShow(error.getCode(), error.toString());
                break;
            case 3:
                super.onAdFailedToShowFullScreenContent(error);
                ((ClickableFullScreenForwarder)this.owner).callback.onAdFailedToShow(error.getCode(), error.toString());
                break;
            default:
                super.onAdFailedToShowFullScreenContent(error);
                ((ClickableRewardedForwarder)this.owner).callback.onAdFailedToShow(error.getCode(), error.toString());
        }
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (this.role) {
            case 0:
                MediationCache agent = (MediationCache) owner;
                // Completion is reported only when AdMobHelper accepts the ad unit, and always
                // before onAdClosed. The close itself is reported in every case.
                if(AdMobHelper.hasValidAdUnit(agent)) {
                    agent.onAdCompleted();
                }

                agent.onAdClosed();
                break;
            case 1:
                super.onAdDismissedFullScreenContent();
                ((FullScreenForwarder)this.owner).callback.onAdClosed();
                break;
            case 2:
                super.onAdDismissedFullScreenContent();
                ((RewardedForwarder)this.owner).callback.onAdClosed();
                break;
            case 3:
                super.onAdDismissedFullScreenContent();
                ((ClickableFullScreenForwarder)this.owner).callback.onAdClosed();
                break;
            default:
                super.onAdDismissedFullScreenContent();
                ((ClickableRewardedForwarder)this.owner).callback.onAdClosed();
        }
    }

    @Override
    public final void onAdImpression() {
        switch (this.role) {
            case 0:
                ((MediationCache)owner).onAdShown();
                break;
            case 1:
                super.onAdImpression();
                ((FullScreenForwarder)this.owner).callback.onAdImpression();
                break;
            case 2:
                super.onAdImpression();
                ((RewardedForwarder)this.owner).callback.onAdImpression();
                break;
            case 3:
                super.onAdImpression();
                ((ClickableFullScreenForwarder)this.owner).callback.onAdImpression();
                break;
            default:
                super.onAdImpression();
                ((ClickableRewardedForwarder)this.owner).callback.onAdImpression();
        }
    }

    @Override
    public final void onPaidEvent(AdValue value) {
        // The cast assumes a MediationCache owner, which holds only when the instance was built
        // with role 0.
        AdMobHelper.onPaidEvent(((MediationCache)this.owner), value);
    }

    /**
     * Shorthand for role 0 with an agent owner, as used by AdManagerInterstitialAgent.showAd.
     */
    public FullScreenCallbackProxy(MediationCache agent) {
        super();
        this.role = 0;
        this.owner = agent;
    }

    public FullScreenCallbackProxy(Object owner, int role) {
        super();
        this.role = role;
        this.owner = owner;
    }
}
