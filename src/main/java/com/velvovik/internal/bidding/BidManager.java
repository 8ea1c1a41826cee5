/*
 * Coordinates the winner of one ad type's bidding round, from loading its content to handing the
 * result back to the controller. showWinner attaches this manager as the winner agent's load
 * listener and does one of three things: it waits, it reports ready at once, or it starts a load
 * tracked by contentLoader. onMediationReady and onMediationFailed then cancel that pending work
 * and detach the listener. On success they notify the losing units and schedule the loaded
 * callback; on failure they restart or mark the unit in error and ask the controller for a new
 * request. findReadyAd and findBestUnit scan the same units array for the highest cpm.
 */
package com.velvovik.internal.bidding;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvovik.internal.impl.DelayedWorkItem;
import com.velvovik.internal.mediation.MediationContext;
import com.velvovik.internal.mediation.MediationListener;
import com.velvovik.internal.mediation.MediationRequest;
import com.velvovik.internal.mediation.NetworkInfo;
import com.velvovik.internal.services.SdkConfig;
import com.velvovik.mediation.AdUnit;
import com.velvovik.mediation.MediationCache;
import com.velvovik.mediation.bidding.BidUnit;
import com.velvovik.sdk.base.AdExecutors;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Comparator;

import app.core.AdContext;
import app.core.AdType;
import app.core.Preconditions;
import app.core.StringDecoder;

/**
 * As a Comparator this class orders units by descending price, so the highest bid sorts first.
 */
public final class BidManager implements MediationContext, MediationListener, Comparator<BidUnit> {

    public final AdType adType;
    /**
     * The array shared by every scan below; agents are matched back to their unit by searching it.
     */
    public final BidUnit[] units;
    public final MediationRequest controller;
    public final DelayedWorkItem contentLoader;

    /**
     * Null when no bidding flow is active, in which case handleBidResponse stops after releasing
     * the listener.
     */
    public BiddingFlow currentRequest;

    public BidManager(AdType adType, BidUnit[] units, MediationRequest controller) {
        Preconditions.checkParameterNotNull(adType, "type");
        Preconditions.checkParameterNotNull(units, "units");
        Preconditions.checkParameterNotNull(controller, "controller");
        this.adType = adType;
        this.units = units;
        this.controller = controller;
        this.contentLoader = new DelayedWorkItem();
    }

    @Override
    public void onMediationReady(@NonNull MediationCache agent) {
        Preconditions.checkParameterNotNull(agent, "agent");

        if (SdkConfig.debugMode) {
            String tag = BiddingUtils.concat4(
                    getTag(),
                    " [",
                    ((NetworkInfo) agent.info).getUnitKey(),
                    "] Winner content loaded"
            );
            Log.d("CAS.AI", tag);
        }
        // showWinner scheduled contentLoader with this agent; cancelling it first stops that
        // pending work from firing after a result has already arrived.
        contentLoader.cancel();
        // Detaching here stops further callbacks from this agent reaching the manager, including
        // the synchronous call made from showWinner.
        agent.setLoadListener(null);

        BidUnit winner = null;
        // The owning unit is found by comparing agents; if none matches, no loss notices are sent
        // but the controller is still told the content loaded.
        for (BidUnit unit : units) {
            if (Preconditions.areEqual(unit.agent, agent)) {
                winner = unit;
                break;
            }
        }
        if (winner != null) {
            BidResult winnerResult = new BidResult(
                    this, winner, 102, winner.getCpm(), winner.getBidData()
            );
            // Builds a result for the winner from its own cpm and bid data, then hands it the
            // whole units array so the other bidders can be told they lost.
            winnerResult.notifyLoss(units);
        }
        controller.scheduleLoaded();
    }

    @Override
    public void onMediationFailed(@NonNull MediationCache agent) {
        Preconditions.checkParameterNotNull(agent, "agent");

        if (SdkConfig.debugMode) {
            String tag = BiddingUtils.concat5(
                    getTag(),
                    " [", ((NetworkInfo) agent.info).getUnitKey(),
                    "] ",
                    "Winner content failed to load: " + agent.message
            );
            Log.d("CAS.AI", tag);
        }
        contentLoader.cancel();
        agent.setLoadListener(null);

        BidUnit winner = null;
        for (BidUnit unit : units) {
            if (Preconditions.areEqual(unit.agent, agent)) {
                winner = unit;
                break;
            }
        }
        if (winner != null) {
            // For this one agent state the winner is reattached as listener and its agent
            // restarted instead of being marked with an error.
            if (agent.state == 40) {
                agent.setLoadListener(winner);
                winner.restartAgent();
            } else {
                // In every other state the error code is derived from the agent state and passed
                // with the agent's message.
                winner.setError(
                        StringDecoder.toErrorCode(agent.state),
                        360000,
                        agent.message
                );
            }
        }
        // Both branches, and a failure with no matching unit, end by asking the controller to
        // start another request.
        controller.startRequest();
    }

    @Override
    public void setListener(@NonNull AdUnit unit) {
        Preconditions.checkParameterNotNull(unit, "unit");

        controller.releaseListener(unit);
    }

    @Override
    public int compare(BidUnit unit0, BidUnit unit1) {
        Preconditions.checkParameterNotNull(unit0, "o1");
        Preconditions.checkParameterNotNull(unit1, "o2");

        // The arguments are swapped to give descending order: with prices 1.5 and 2.0, compare
        // returns Double.compare(2.0, 1.5) = 1, so the 1.5 unit sorts after.
        return Double.compare(unit1.price, unit0.price);
    }

    public void showWinner(@NonNull BidUnit winner) {
        Preconditions.checkParameterNotNull(winner, "winner");

        DelayedWorkItem contentLoader = this.contentLoader;
        try {
            // An existing agent is reused; only a unit without one gets a new agent from
            // createAgent.
            MediationCache agent = winner.agent;
            if (agent == null) {
                agent = winner.createAgent();
            }
            // The listener is attached before branching so both the later load callbacks and the
            // direct onMediationReady call below reach this manager.
            agent.setLoadListener(this);
            // In state 2 nothing is scheduled; the manager waits for the agent's own callback.
            if (agent.state == 2) {
                if (SdkConfig.debugMode) {
                    String tag = getTag()
                            + " ["
                            + ((NetworkInfo) winner.info).getUnitKey()
                            + "] Wait of Ad content loaded";
                    Log.v("CAS.AI", tag);
                }
            } else if (agent.isAdReady()) {
                if (SdkConfig.debugMode) {
                    String tag = getTag()
                            + " ["
                            + ((NetworkInfo) winner.info).getUnitKey()
                            + "] Ready to present Ad content";
                    Log.v("CAS.AI", tag);
                }
                // Reports readiness synchronously, which also cancels contentLoader and removes
                // the listener set just above.
                onMediationReady(agent);
            } else {
                winner.prepareAgent(agent, this);
                if (SdkConfig.debugMode) {
                    String tag = getTag()
                            + " ["
                            + ((NetworkInfo) winner.info).getUnitKey()
                            + "] Begin load Ad content";
                    Log.v("CAS.AI", tag);
                }
                // Scheduled only after prepareAgent, so the pending work refers to a prepared
                // agent.
                contentLoader.schedule(agent);
            }
        } catch (Throwable error) {
            // Any throwable, including one thrown by createAgent, cancels pending work, reports
            // the unit error and restarts the request.
            contentLoader.cancel();
            controller.onUnitError(winner, error);
            controller.startRequest();
        }
    }

    /**
     * Returns the agent with the highest cpm among units ready to present. The check `!(a > b)`
     * also replaces on equal cpm, so ties go to the later unit. Without a connection, only agents
     * with allowOffline qualify.
     */
    @Nullable
    public MediationCache findReadyAd() {
        // Connectivity is read once, before the loop, so every unit is judged against the same
        // value.
        boolean hasConnection =
                SdkConfig.network.isConnected();
        MediationCache readyAgent = null;
        for (BidUnit unit : units) {
            if (!unit.isReadyToPresent()) {
                continue;
            }
            if (readyAgent == null || !(readyAgent.price > unit.getCpm())) {
                MediationCache agent = unit.agent;
                if (agent != null && agent.isAdReady()) {
                    // A higher-priced agent that may not show offline leaves the earlier choice in
                    // place instead of clearing it.
                    if (hasConnection || agent.allowOffline) {
                        readyAgent = agent;
                    } else if (SdkConfig.debugMode) {
                        String tag = BiddingUtils.concat4(
                                getTag(),
                                " [",
                                ((NetworkInfo) unit.info).getUnitKey(),
                                "] Ready but show are not allowed without network connection"
                        );
                        Log.d("CAS.AI", tag);
                    }
                }
            }
        }
        return readyAgent;
    }

    @Nullable
    public AdUnit findBestUnit() {
        BidUnit best = null;
        for (BidUnit unit : units) {
            // Uses the same tie rule as findReadyAd but ignores agent readiness and connectivity;
            // with cpms 1.0, 2.0, 2.0 the third unit is returned.
            if (unit.isReadyToPresent()
                    && (best == null || !(best.getCpm() > unit.getCpm()))) {
                best = unit;
            }
        }
        return best;
    }

    @Override
    public AdType getSettings() {
        return this.adType;
    }

    @Override
    public AdContext getAdUnit() {
        return controller.variant;
    }

    public String getTag() {
        return controller.getTypeName() + " Bidding";
    }

    @Override
    public Context getContext() {
        return controller.getContext();
    }

    public void handleBidResponse(@NonNull BidUnit response) {
        Preconditions.checkParameterNotNull(response, "unit");
        // The controller releases the listener for this unit even when no bidding flow is active.
        setListener(response);
        BiddingFlow current = currentRequest;
        if (current == null) {
            return;
        }
        // The current flow is posted to run in the background before the response is checked
        // against its session.
        AdExecutors.postBackground(current);
        DelayedWorkItem session = current.session;
        // A response the session is targeting ends that session; any other response is only logged
        // as stale.
        if (session.isTargeting(response)) {
            session.cancel();
            return;
        }
        // The manager is read through the flow's weak reference, so if it has been collected the
        // stale-response log is skipped.
        Reference ref = (WeakReference) current.taskRef.target;
        BidManager manager = (BidManager) (ref != null ? ref.get() : null);
        if (manager != null && SdkConfig.debugMode) {
            String tag = BiddingUtils.concat4(
                    manager.getTag(),
                    " [",
                    ((NetworkInfo) response.info).getUnitKey(),
                    "] Bid response is not actual"
            );
            Log.println(Log.VERBOSE, "CAS.AI", tag);
        }
    }
}
