/*
 * Walks an array of ad units for one ad type, turning each eligible unit into a loading agent
 * through its network's adapter and reporting progress to the owning MediationRequest. unitIndex
 * is the cursor shared by run, the callbacks and notifyController; a value of units.length means
 * no walk is in progress, and notifyController then resets it to 0 and posts run to a background
 * executor. run pauses while an adapter initializes or an agent loads, and the adapter and agent
 * callbacks resume or end the walk. Each finished walk goes to processWaterfall, which starts
 * further passes until priority reaches 0.
 */
package com.velvovik.internal.mediation;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.util.Log;

import app.core.AdContext;
import app.core.AdType;
import app.core.Logger;
import app.core.Preconditions;
import app.core.UnsupportedFormatException;

import com.velvovik.internal.bidding.BiddingUtils;
import com.velvovik.internal.impl.DelayedWorkItem;
import com.velvovik.internal.services.SdkConfig;
import com.velvovik.mediation.AdUnit;
import com.velvovik.mediation.BidListener;
import com.velvovik.mediation.MediationAdapter;
import com.velvovik.mediation.MediationCache;
import com.velvovik.internal.mediation.MediationContext;
import com.velvovik.sdk.base.AdExecutors;

import java.util.HashMap;

public final class Waterfall implements Runnable, MediationContext, MediationListener, BidListener {

    /**
     * Ad units in walk order. createAgent replaces a slot with the agent it creates, so later
     * passes find MediationCache instances there.
     */
    public final AdUnit[] units;
    /**
     * Remaining passes. run tries only units whose level is at least this value, and
     * processWaterfall lowers it by one before each new pass, so lower levels become eligible
     * later.
     */
    public int priority;
    public int unitIndex;
    public final AdType type;
    /**
     * Agents currently requested, keyed by network name, so only one agent per network loads at a
     * time. An entry is removed when that agent reports ready or failed.
     */
    public final HashMap agents;
    public final MediationRequest controller;
    /**
     * Holds the agent whose load is pending; a ready or failed callback for that agent cancels it.
     */
    public final DelayedWorkItem queue;

    public Waterfall(AdType adType, AdUnit[] adUnits, int priority, MediationRequest controller) {
        Preconditions.checkParameterNotNull(adType, "type");
        Preconditions.checkParameterNotNull(adUnits, "units");
        Preconditions.checkParameterNotNull(controller, "controller");
        type = adType;
        units = adUnits;
        this.priority = priority;
        this.controller = controller;
        agents = new HashMap();
        // Starting at the end means the first notifyController call begins a fresh pass from index
        // 0.
        unitIndex = adUnits.length;
        queue = new DelayedWorkItem();
    }

    @Override
    public final void onResult(MediationAdapter adapter) {
        Preconditions.checkParameterNotNull(adapter, "wrapper");
        // Adapter initialization callback: run resumes at the same unitIndex it returned from.
        run();
    }

    /**
     * Builds an agent for units[index] according to the ad type, starts its load with the unit's
     * price and info, and stores it in the array slot. A null adapter only logs and leaves the
     * unit unchanged.
     */
    public final void createAgent(int index, MediationAdapter adapter) {
        final AdUnit currentUnit = units[index];
        if (adapter == null) {
            Log.println(Log.WARN, "CAS.AI", BiddingUtils.concat4(getLogName(), " [", ((NetworkInfo) currentUnit.info).getUnitKey(), "] Try create agent with lost adapter"));
            return;
        }
        try {
            MediationCache agent;
            switch (type.getId()) {
                case 2:
                    agent = adapter.initInterstitial(currentUnit.info);
                    break;
                case 4:
                    agent = adapter.initRewarded(currentUnit.info);
                    break;
                case 1: {
                    // Banner agents are built for the controller's size variant, which must be
                    // set.
                    AdContext size = controller.variant;
                    Preconditions.checkNotNull(size);
                    agent = adapter.initBanner(currentUnit.info, size);
                    break;
                }
                default:
                    throw new UnsupportedFormatException();
            }
            // load runs before the slot is replaced, so if it throws, the original unit stays in
            // the array and is marked 51 below.
            agent.load(this, currentUnit.getPrice(), currentUnit.info);
            units[index] = agent;
            if (SdkConfig.debugMode) {
                Log.println(Log.VERBOSE, "CAS.AI", getLogName() + " [" + ((NetworkInfo) currentUnit.info).getUnitKey() + "] Agent created");
            }
        } catch (UnsupportedFormatException unsupported) {
            if (SdkConfig.debugMode) {
                Log.println(Log.DEBUG, "CAS.AI", BiddingUtils.concat4(getLogName(), " [", ((NetworkInfo) currentUnit.info).getUnitKey(), "] Create for not supported format"));
            }
            currentUnit.message = "Format not supported";
            currentUnit.state = 51;
        } catch (ActivityNotFoundException activityError) {
            if (SdkConfig.debugMode) {
                Log.println(Log.DEBUG, "CAS.AI", BiddingUtils.concat5(
                        getLogName(),
                        " [", ((NetworkInfo) currentUnit.info).getUnitKey(), "] ",
                        "Init Agent delayed: " + activityError));
            }
            currentUnit.message = "Wait of Activity";
            // Back to state 1, so a later run calls createAgent again for this unit.
            currentUnit.state = 1;
        } catch (Throwable error) {
            String localizedMessage = error.getLocalizedMessage();
            currentUnit.message = localizedMessage == null ? "" : localizedMessage;
            Log.println(Log.WARN, "CAS.AI", BiddingUtils.concat5(getLogName(), " [", ((NetworkInfo) currentUnit.info).getUnitKey(), "] ", "Create failed: " + currentUnit.message));
            currentUnit.state = 51;
        }
        ((NetworkInfo) currentUnit.info).parsedSettings = null;
        // Reports the slot's current content: the new agent on success, or the original unit with
        // its updated state and message.
        setListener(units[index]);
    }

    @Override
    public final void setListener(AdUnit unit) {
        Preconditions.checkParameterNotNull(unit, "unit");
        controller.releaseListener(unit);
    }

    @Override
    public final void onMediationReady(MediationCache agent) {
        Preconditions.checkParameterNotNull(agent, "agent");

        // The map entry is removed only when it holds this very agent, so a different agent
        // registered under the same network is left alone.
        if (!agents.isEmpty()) {
            String key = ((NetworkInfo) agent.info).getNet();
            if (Preconditions.areEqual(agents.get(key), agent)) {
                agents.remove(key);
            }
        }
        if (queue.isTargeting(agent)) {
            queue.cancel();
        }
        // The ready agent's price goes to the controller's applyFloor before deciding how to
        // continue.
        controller.applyFloor(agent.price);
        // A walk still in progress is cut short and the next pass starts; otherwise the controller
        // is told an ad is loaded.
        if (unitIndex < units.length) {
            unitIndex = units.length;
            processWaterfall(controller);
        } else {
            controller.scheduleLoaded();
        }
    }

    @Override
    public final void onMediationFailed(MediationCache agent) {
        Preconditions.checkParameterNotNull(agent, "agent");

        if (!agents.isEmpty()) {
            String key = ((NetworkInfo) agent.info).getNet();
            if (Preconditions.areEqual(agents.get(key), agent)) {
                agents.remove(key);
            }
        }

        // Only a failure of the pending agent resumes the walk, and run starts again from the
        // unchanged unitIndex.
        if (queue.isTargeting(agent)) {
            queue.cancel();
            run();
        }
    }

    /**
     * Ends one pass. With priority left, it lowers priority, tells the controller an ad is loaded
     * if any agent is already ready, and starts the next pass; at priority 0 it hands over to
     * processResults.
     */
    public final void processWaterfall(MediationRequest controller) {
        MediationCache agent;
        if (SdkConfig.debugMode) {
            String logName = this.getLogName();
            // Debug line with one icon per unit in array order; for example, states 2, 52 and 1
            // print ~-_, and unlisted states print ?.
            if (units.length != 0) {
                StringBuilder sb = new StringBuilder();
                for (AdUnit unit : units) {
                    char icon;
                    switch (unit.state) {
                        case 0:
                            icon = '*';
                            break;
                        case 1:
                            icon = '_';
                            break;
                        case 2:
                            icon = '~';
                            break;
                        case 3:
                            icon = '+';
                            break;
                        case 30:
                            icon = '-';
                            break;
                        case 32:
                            icon = '-';
                            break;
                        case 33:
                            icon = '-';
                            break;
                        case 36:
                            icon = '-';
                            break;
                        case 40:
                            icon = 'T';
                            break;
                        case 51:
                            icon = '_';
                            break;
                        case 52:
                            icon = '-';
                            break;
                        case 71:
                        case 72:
                        case 73:
                            icon = '>';
                            break;
                        default:
                            icon = '?';
                            break;
                    }
                    sb.append(icon);
                }
                String result = sb.toString();
                Preconditions.checkExpressionNotNull(result, "logBuilder.toString()");
                Log.println(Log.VERBOSE, "CAS.AI", logName + ": " + result);
            }
        }
        if (priority > 0) {
            --priority;
            int length = units.length;
            agent = null;
            for (int i = 0; i < length; ++i) {
                AdUnit unit = units[i];
                if (unit instanceof MediationCache) {
                    agent = (MediationCache) unit;
                    if (agent.isReady()) {
                        break;
                    }
                }
                // Reset so that agent stays null unless the loop broke on a ready agent.
                agent = null;
            }
            if (agent != null) {
                controller.scheduleLoaded();
            }
            this.notifyController(controller);
        } else {
            controller.processResults();
        }
    }

    public final void notifyController(MediationRequest controller) {
        Preconditions.checkParameterNotNull(controller, "controller");

        // At the end of the array a new pass starts from 0. In the middle of a walk, the first
        // ready agent's price is applied as the floor instead, and the walk continues from
        // unitIndex.
        if (unitIndex >= units.length) {
            unitIndex = 0;
            if (SdkConfig.debugMode) {
                Log.println(Log.VERBOSE, "CAS.AI", getLogName() + ": " + "Begin request with priority " + priority);
            }
        } else {
            MediationCache ready = findReadyAgent();
            if (ready != null) {
                controller.applyFloor(ready.price);
            }
        }
        // run executes on a background thread, not on the caller's.
        AdExecutors.postBackground(this);
    }

    /**
     * Returns the first ready agent in array order, skipping agents without allowOffline while the
     * network is disconnected; returns null when none qualifies.
     */
    public final MediationCache findReadyAgent() {
        boolean status = SdkConfig.network.isConnected();
        int length = units.length;
        for (int i = 0; i < length; ++i) {
            AdUnit adUnit = units[i];
            MediationCache mediationCache = adUnit instanceof MediationCache ? (MediationCache) adUnit : null;
            if (mediationCache == null || !mediationCache.isReady()) continue;
            if (!status && !mediationCache.allowOffline) {
                if (SdkConfig.debugMode) {
                    Log.println(Log.DEBUG, "CAS.AI", BiddingUtils.concat4(this.getLogName(), " [", ((NetworkInfo) mediationCache.info).getUnitKey(), "] Ready but show are not allowed without network connection"));
                }
                continue;
            }
            return mediationCache;
        }
        return null;
    }

    @Override
    public final void run() {
        // When the request is postponed, unitIndex is left as is, so a later run continues from
        // the same unit.
        if (SdkConfig.postponeIfNeeded(this)) {
            if (SdkConfig.debugMode) {
                Logger.log(Log.VERBOSE, getLogName(), ": Request was postponed");
            }
            return;
        }
        while (unitIndex < units.length) {
            AdUnit adUnit = units[unitIndex];
            // Units below the current priority level are skipped. For example, with priority 2 a
            // level-1 unit is passed over until a later pass lowers priority to 1.
            if (((NetworkInfo) adUnit.info).getLevel() < priority) {
                ++unitIndex;
            } else {
                double price = controller.priceFloor;
                // A positive floor above this unit's price ends the whole pass, not just this
                // unit: with floor 1.5, a unit priced 1.2 and every unit after it are left
                // untried.
                if (price > 0 && adUnit.getPrice() < price) {
                    if (SdkConfig.debugMode) {
                        Log.println(Log.DEBUG, "CAS.AI", BiddingUtils.concat5(getLogName(), " [", ((NetworkInfo) adUnit.info).getUnitKey(), "] ", "Skipped with floor " + price));
                    }
                    unitIndex = units.length;
                    break;
                }
                AdUnit currentUnit = units[unitIndex];
                MediationAdapter adapter = SdkConfig.mediationRegistry.findAdapter(((NetworkInfo) currentUnit.info).getNet());
                // setListener is called only when the unit had no message yet, so a unit that
                // already carries a message is not reported again.
                boolean addListener = currentUnit.message.length() == 0;
                if (adapter == null) {
                    currentUnit.message = "Adapter not found";
                    currentUnit.state = 52;
                    if (addListener) {
                        this.setListener(currentUnit);
                    }
                } else if (!adapter.isInitialized()) {
                    String initError = adapter.getErrorMessage();
                    if (initError != null) {
                        currentUnit.message = initError;
                        if (addListener) {
                            this.setListener(currentUnit);
                        }
                    } else {
                        // Returns without advancing. onResult re-enters run at this index.
                        currentUnit.message = "Initializing";
                        adapter.initialize(this);
                        if (addListener) {
                            setListener(currentUnit);
                        }
                        // Continued from onResult once the adapter is initialized
                        return;
                    }
                } else {
                    // A state 1 unit has no agent yet. createAgent may replace the slot, so the
                    // unit is read from the array again below.
                    if (currentUnit.state == 1) {
                        createAgent(unitIndex, adapter);
                    }
                    AdUnit unit = units[unitIndex];
                    MediationCache agent = unit instanceof MediationCache ? (MediationCache) unit : null;
                    boolean checkReady = false;
                    if (agent != null) {
                        int state = agent.state;

                        // An agent in state 2 is left alone, and the walk pauses here until a
                        // callback arrives.
                        if (state == 2) {
                            checkReady = true;
                        } else {
                            boolean processed = false;
                            // Only agents below state 40 whose retryTime has passed are restarted;
                            // any other agent is passed over by advancing the index.
                            if (state < 40 && agent.retryTime < System.currentTimeMillis()) {
                                processed = true;
                            }
                            if (processed) {
                                try {
                                    if (agent.getShowingAd() != null) {
                                        agent.message = "Agent still visible";
                                    } else {
                                        agent.initialize(this);
                                        // An agent that is already ready after initialize is
                                        // reset, and the walk pauses here without a new request.
                                        if (agent.isReady()) {
                                            agent.reset();
                                            checkReady = true;
                                        } else {
                                            String agentKey = ((NetworkInfo) agent.info).getNet();
                                            MediationCache activeAgent = (MediationCache) agents.get(agentKey);
                                            // One loading agent per network: if a different agent
                                            // is already in the map for this network, this one is
                                            // skipped.
                                            if (activeAgent != null && !Preconditions.areEqual(activeAgent, agent)) {
                                                agent.message = "Another is already processed";
                                            } else {
                                                if (SdkConfig.debugMode) {
                                                    Log.println(Log.VERBOSE, "CAS.AI", getLogName() + " [" + ((NetworkInfo) agent.info).getUnitKey() + "] Begin request");
                                                }
                                                agents.put(agentKey, agent);
                                                queue.schedule(agent);
                                                checkReady = true;
                                            }
                                        }
                                    }
                                } catch (ActivityNotFoundException activityError) {
                                    // A missing Activity and any other error are recorded with
                                    // different setFailed arguments; in both cases the walk moves
                                    // on to the next unit.
                                    agent.setFailed(0, 5000, "Required Activity context");
                                } catch (Throwable error) {
                                    agent.setFailed(0, 360000, error.toString());
                                } finally {
                                    // Runs on every path, including exceptions, so each attempted
                                    // agent is passed to setListener.
                                    this.setListener(agent);
                                }
                                if (checkReady) {
                                    return;
                                } else {
                                    ++unitIndex;
                                    continue;
                                }
                            }
                        }
                    }
                    if (checkReady) {
                        return;
                    } else {
                        ++unitIndex;
                        continue;
                    }
                }
                // Reached after the missing-adapter and adapter-error cases, which both move on to
                // the next unit.
                ++unitIndex;
            }
        }
        // The loop only ends with unitIndex at units.length, either by running out of units or by
        // the floor check, so the pass is finished here.
        processWaterfall(controller);
    }

    @Override
    public final AdType getSettings() {
        return type;
    }

    @Override
    public final AdContext getAdUnit() {
        // The controller's size variant, the same value createAgent uses for banner agents.
        return controller.variant;
    }

    /**
     * Prefix for every log line, in the form "<type name> Waterfall".
     */
    public final String getLogName() { return controller.getTypeName() + " Waterfall"; }

    @Override
    public final Context getContext() {
        return controller.getContext();
    }
}
