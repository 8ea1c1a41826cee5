/*
 * Concrete fullscreen agent that uses the global IronSource interstitial (type 0) or manual
 * rewarded (any other type) calls, which take no ad unit id. requestAd clears the old AdInfo,
 * installs this agent as the format's listener and loads. show checks SDK readiness and subscribes
 * to impression data just before showing.
 */
package com.velvovik.adapters.ironsource;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;

import app.core.Preconditions;

public final class IronSourceFullscreenManualAgent extends IronSourceFullscreenAgent {

    public final int type;

    public IronSourceFullscreenManualAgent(String id, int type) {
        super(id);
        Preconditions.checkNotNullParameter(id, "id");
        this.type = type;
    }

    @Override
    public void requestAd() {
        switch (type) {
            case 0:
                adInfo = null;
                // The static setter replaces whatever listener was installed before, so this agent
                // receives the callbacks of this load.
                IronSource.setLevelPlayInterstitialListener(this);
                IronSource.loadInterstitial();
                break;

            default:
                adInfo = null;
                IronSource.setLevelPlayRewardedVideoManualListener(this);
                IronSource.loadRewardedVideo();
                break;
        }
    }

    @Override
    public void show(Activity activity) {
        switch (type) {
            case 0:
                if (IronSource.isInterstitialReady()) {
                    // The impression listener is added only when an ad is ready; the base class
                    // removes it on close or on a failed show.
                    IronSource.addImpressionDataListener(this);
                    IronSource.showInterstitial(activity);
                } else {
                    onShowNotReady();
                }
                break;

            default:
                // The rewarded branch repeats the interstitial steps with the rewarded
                // availability check and show call.
                if (IronSource.isRewardedVideoAvailable()) {
                    IronSource.addImpressionDataListener(this);
                    IronSource.showRewardedVideo(activity);
                } else {
                    onShowNotReady();
                }
                break;
        }
    }
}
