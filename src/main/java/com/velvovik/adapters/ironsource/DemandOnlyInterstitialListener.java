/*
 * A single shared listener receives IronSource demand-only interstitial callbacks and routes them
 * by instance id to agents in the inherited agents map. Ready, opened, closed and clicked events
 * each map to the matching MediationCache callback, and unknown ids are ignored.
 */
package com.velvovik.adapters.ironsource;

import com.velvovik.mediation.MediationCache;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;

import app.core.AgentRegistry;

public final class DemandOnlyInterstitialListener extends AgentRegistry
        implements ISDemandOnlyInterstitialListener {

    public static final DemandOnlyInterstitialListener instance =
            new DemandOnlyInterstitialListener();

    @Override
    public void onInterstitialAdReady(String instanceId) {
        MediationCache agent = (MediationCache) agents.get(instanceId);
        if (agent != null) {
            agent.onAdLoaded();
        }
    }

    @Override
    public void onInterstitialAdOpened(String instanceId) {
        MediationCache agent = (MediationCache) agents.get(instanceId);
        if (agent != null) {
            agent.onAdOpened();
        }
    }

    @Override
    public void onInterstitialAdClosed(String instanceId) {
        // remove rather than get: closing ends the registration, so later callbacks for this id
        // are dropped until an agent is registered again.
        MediationCache agent = (MediationCache) agents.remove(instanceId);
        if (agent != null) {
            agent.onAdClosed();
        }
    }

    @Override
    public void onInterstitialAdClicked(String instanceId) {
        MediationCache agent = (MediationCache) agents.get(instanceId);
        if (agent != null) {
            agent.onAdClicked();
        }
    }
}
