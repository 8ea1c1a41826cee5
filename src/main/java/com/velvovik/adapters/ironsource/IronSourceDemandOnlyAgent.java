/*
 * Demand-only agent keyed by its ad unit id, used as the IronSource instance id. Type 0 serves
 * interstitials and any other type serves rewarded video. requestAd registers with the shared
 * listener for its format; if registration fails it does nothing, and if an ad is already cached
 * it reports loaded at once. show points the SDK at the given activity and the shared listener,
 * and destroy unregisters only an entry that still maps to this agent.
 */
package com.velvovik.adapters.ironsource;

import android.app.Activity;

import com.velvovik.mediation.MediationCache;
import com.ironsource.environment.ContextProvider;
import com.ironsource.mediationsdk.IronSource;

import java.util.concurrent.ConcurrentHashMap;

public final class IronSourceDemandOnlyAgent extends MediationCache {

    /**
     * 0 selects the interstitial calls; every other value selects the rewarded calls.
     */
    public final int type;

    public IronSourceDemandOnlyAgent(String id, int type) {
        super(id);
        this.type = type;
        isPending = false;
    }

    @Override
    public void requestAd() {
        String id = adUnitId;
        switch (type) {
            case 0:
                DemandOnlyInterstitialListener interstitialListener = DemandOnlyInterstitialListener.instance;
                // When tryRegister returns false, no load starts and no callback is raised here.
                if (interstitialListener.tryRegister(this)) {
                    // An ad already cached for this instance is reported as loaded without a new
                    // SDK load.
                    if (IronSource.isISDemandOnlyInterstitialReady(id)) {
                        onAdLoaded();
                    } else {
                        // The shared listener is installed before the load, so the result is
                        // routed back by instance id.
                        IronSource.setISDemandOnlyInterstitialListener(interstitialListener);
                        IronSource.loadISDemandOnlyInterstitial(getActivity(), id);
                    }
                }
                break;

            default:
                IronSourceRewardedListener rewardedListener = IronSourceRewardedListener.INSTANCE;
                if (rewardedListener.tryRegister(this)) {
                    if (IronSource.isISDemandOnlyRewardedVideoAvailable(id)) {
                        onAdLoaded();
                    } else {
                        IronSource.setISDemandOnlyRewardedVideoListener(rewardedListener);
                        IronSource.loadISDemandOnlyRewardedVideo(getActivity(), id);
                    }
                }
                break;
        }
    }

    @Override
    public void show(Activity activity) {
        String id = adUnitId;
        switch (type) {
            case 0:
                if (IronSource.isISDemandOnlyInterstitialReady(id)) {
                    // The showing activity is passed to the SDK's ContextProvider before show.
                    ContextProvider.getInstance().updateActivity(activity);
                    IronSource.setISDemandOnlyInterstitialListener(DemandOnlyInterstitialListener.instance);
                    IronSource.showISDemandOnlyInterstitial(id);
                } else {
                    onShowNotReady();
                }
                break;

            default:
                // The rewarded branch repeats the interstitial steps with the rewarded SDK calls
                // and listener.
                if (IronSource.isISDemandOnlyRewardedVideoAvailable(id)) {
                    ContextProvider.getInstance().updateActivity(activity);
                    IronSource.setISDemandOnlyRewardedVideoListener(IronSourceRewardedListener.INSTANCE);
                    IronSource.showISDemandOnlyRewardedVideo(id);
                } else {
                    onShowNotReady();
                }
                break;
        }

    }

    @Override
    public void destroy() {
        String id = adUnitId;
        switch (type) {
            case 0:
                super.destroy();
                ((ConcurrentHashMap) DemandOnlyInterstitialListener.instance.agents).remove(id, this);
                break;

            default:
                super.destroy();
                ((ConcurrentHashMap) IronSourceRewardedListener.INSTANCE.agents).remove(id, this);
                break;
        }
    }
}
