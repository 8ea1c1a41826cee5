/*
 * Forwards ironSource demand-only rewarded video callbacks to the MediationCache agent stored
 * under the instance id in the inherited agents map. The load, open, reward and click callbacks
 * only read the map. The close callback also removes the entry, so after an ad closes, later
 * callbacks for that id do nothing until an agent is registered again.
 */
package com.velvovik.adapters.ironsource;

import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;

import app.core.AgentRegistry;
import com.velvovik.mediation.MediationCache;

/**
 * One shared listener serves every rewarded instance. Callbacks are routed by instance id through
 * agents, and ids with no registered agent are ignored.
 */
public final class IronSourceRewardedListener extends AgentRegistry implements ISDemandOnlyRewardedVideoListener {

    /**
     * Single shared instance that is handed to the SDK as the listener for every rewarded
     * instance.
     */
    public static final IronSourceRewardedListener INSTANCE = new IronSourceRewardedListener();

    @Override
    public final void onRewardedVideoAdLoadSuccess(String instanceId) {
        MediationCache agent = (MediationCache) agents.get(instanceId);
        if (agent != null) {
            agent.onAdLoaded();
        }
    }

    @Override
    public final void onRewardedVideoAdOpened(String instanceId) {
        MediationCache agent = (MediationCache) agents.get(instanceId);
        if (agent != null) {
            agent.onAdShown();
        }
    }

    @Override
    public final void onRewardedVideoAdRewarded(String instanceId) {
        // A granted reward is reported to the agent as onAdCompleted.
        MediationCache agent = (MediationCache) agents.get(instanceId);
        if (agent != null) {
            agent.onAdCompleted();
        }
    }

    @Override
    public final void onRewardedVideoAdClosed(String instanceId) {
        // Removing the entry rather than reading it detaches the agent once its ad closes.
        MediationCache agent = (MediationCache) agents.remove(instanceId);
        if (agent != null) {
            agent.onAdClosed();
        }
    }

    @Override
    public final void onRewardedVideoAdClicked(String instanceId) {
        MediationCache agent = (MediationCache) agents.get(instanceId);
        if (agent != null) {
            agent.onAdClicked();
        }
    }
}
