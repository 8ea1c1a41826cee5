/*
 * A single shared listener receives IronSource demand-only banner callbacks and routes each one by
 * instance id. It looks up the agent in the inherited agents map and forwards clicks, loads and
 * impressions to it. Ids with no registered agent are ignored.
 */
package com.velvovik.adapters.ironsource;

import com.velvovik.mediation.MediationCache;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerListener;

import app.core.AgentRegistry;

public final class DemandOnlyBannerListener extends AgentRegistry
        implements ISDemandOnlyBannerListener {

    /**
     * The shared instance that IronSourceDemandOnlyBannerAgent registers with through tryRegister;
     * its destroy removes the entry again.
     */
    public static final DemandOnlyBannerListener instance =
            new DemandOnlyBannerListener();

    @Override
    public void onBannerAdClicked(String instanceId) {
        MediationCache agent = (MediationCache) agents.get(instanceId);
        if (agent != null) {
            agent.onAdClicked();
        }
    }

    @Override
    public void onBannerAdLoaded(String instanceId) {
        MediationCache agent = (MediationCache) agents.get(instanceId);
        if (agent != null) {
            agent.onAdLoaded();
        }
    }

    @Override
    public void onBannerAdLeftApplication(String instanceId) {
    }

    @Override
    public void onBannerAdShown(String instanceId) {
        // A banner being shown counts as the impression for that agent.
        MediationCache agent = (MediationCache) agents.get(instanceId);
        if (agent != null) {
            agent.onAdImpression();
        }
    }
}
