/*
 * Walks a manager's bid units in sorted order, one step per run, to find the next unit to request.
 * It holds the manager only through a WeakReference in taskRef. A pass stops at the first unit
 * that is loading, starts a request, or starts network initialization. When initialization reports
 * back, onResult posts the flow to run again. Loaded units hand their price to the controller's
 * applyFloor. Units that are not due are only logged. A pass that reaches the end finishes the
 * round through controller.processResults, but only while this flow is still
 * handler.currentRequest.
 */
package com.velvovik.internal.bidding;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import app.core.CompositeAdapter;
import app.core.Logger;
import app.core.Preconditions;

import com.velvovik.internal.mediation.MediationRequest;
import com.velvovik.internal.mediation.NetworkInfo;
import com.velvovik.internal.services.SdkConfig;
import com.velvovik.mediation.BidListener;
import com.velvovik.mediation.MediationAdapter;
import com.velvovik.mediation.bidding.BidUnit;
import com.velvovik.sdk.base.AdExecutors;

import java.lang.ref.WeakReference;
import java.util.Arrays;

public final class BiddingFlow implements Runnable, BidListener {

    public final CompositeAdapter taskRef;
    public final BidUnit[] units;
    public final BiddingSession session;
    public final StringBuilder log = new StringBuilder();

    public BiddingFlow(@NonNull BidManager handler, @NonNull Context context) {
        this.session = new BiddingSession(context);

        // Sort a copy so the manager's own array keeps its order
        BidUnit[] units = handler.units;
        boolean empty = units.length == 0;
        // An empty array is reused as is. A one-element array is copied but not sorted.
        Object biddersCopy = !empty ? Arrays.copyOf(units, units.length) : units;
        if (!empty) {
            if (((BidUnit[]) biddersCopy).length > 1) {
                Arrays.sort((BidUnit[]) biddersCopy, handler);
            }
        }
        this.units = (BidUnit[]) biddersCopy;
        this.taskRef = new CompositeAdapter(new WeakReference<>(handler));

        BidUnit[] items = this.units;
        int length = items.length;
        for (int idx = 0; idx < length; ++idx) {
            BidUnit item = items[idx];
            // Units left in state 41 go back to state 0 through resetState(0, 0, ...) and keep
            // their message.
            if (item.state == 41) {
                item.resetState(0, 0, item.message);
            }
        }
    }

    public final void logUnitState(@NonNull BidUnit bid, @NonNull String text) {
        if (SdkConfig.debugMode) {
            // Each debug entry is one tree line such as "├── key: text".
            this.log.append("├── ").append(((NetworkInfo) bid.info).getUnitKey()).append(": ").append(text).append('\n');
        }
    }

    @Override
    public final void onResult(@NonNull MediationAdapter wrapper) {
        // The adapter argument is ignored. The pass restarts on a background executor and begins
        // again from the first sorted unit.
        AdExecutors.postBackground(this);
    }

    @Override
    public final void run() {
        WeakReference<?> ref = (WeakReference<?>) taskRef.target;
        BidManager handler = (BidManager) (ref != null ? ref.get() : null);
        // Once the manager has been collected, the flow ends without logging and without
        // processResults.
        if (handler == null) {
            return;
        }
        if (SdkConfig.postponeIfNeeded(this)) {
            if (SdkConfig.debugMode) {
                Logger.log(Log.VERBOSE, handler.getTag(), ": Flow was postponed");
            }
            return;
        }
        // An open session means an earlier pass already began a request, and starting another
        // would bind a second unit.
        if (this.session.isActive()) {
            if (SdkConfig.debugMode) {
                Logger.log(Log.VERBOSE, handler.getTag(), ": Flow is already running");
            }
            return;
        }
        if (SdkConfig.debugMode) {
            // The log is cleared so each pass writes its own tree.
            this.log.setLength(0);
            this.log.append("Flow state");
            this.log.append('\n');
        }

        MediationRequest controller = handler.controller;
        BidUnit[] items = this.units;
        int length = items.length;

        for (int idx = 0; idx < length; ++idx) {
            BidUnit bid = items[idx];
            int state = bid.state;
            // One loading unit stops the whole pass, so later units wait and the round does not
            // finish.
            if (state == 2) {
                if (SdkConfig.debugMode) {
                    Log.println(Log.VERBOSE, "CAS.AI", BiddingUtils.concat4(
                            handler.getTag(), " [", ((NetworkInfo) bid.info).getUnitKey(), "] Loading"));
                }
                return;
            }

            // For example, a unit in state 0 whose retryTime was 1000 ms ago is due. A unit in
            // state 40 or above is never due, whatever its retryTime.
            boolean expired = state < 40 && bid.retryTime < System.currentTimeMillis();

            // A unit that is not due is skipped. An empty message shows as "Penalty", and
            // otherwise its message is logged.
            if (!expired) {
                if (bid.message.length() == 0) {
                    logUnitState(bid, "Penalty");
                    continue;
                }
                logUnitState(bid, bid.message);
            } else if (bid.isLoaded()) {
                logUnitState(bid, "Received");
                double price = bid.getBidPrice();
                // The manager is looked up again through the weak reference, and the floor is
                // applied only if both it and its controller are still present.
                WeakReference<?> currentRef = (WeakReference<?>) taskRef.target;
                BidManager currentHandler = (BidManager) (currentRef != null ? currentRef.get() : null);
                if (currentHandler != null) {
                    MediationRequest currentController = currentHandler.controller;
                    if (currentController != null) {
                        currentController.applyFloor(price);
                    }
                }
            } else {
                // The finally block hands the unit to handler.setListener on every exit from this
                // block, including the continue and both returns.
                try {
                    MediationAdapter adapter = SdkConfig.mediationRegistry.findAdapter(bid.getNetworkName());
                    if (adapter == null) {
                        // The message is stored so later passes log this unit as not due with this
                        // text.
                        bid.message = "Adapter not found";
                        logUnitState(bid, "Adapter not found");
                        continue;
                    }
                    if (adapter.isInitialized()) {
                        if (SdkConfig.debugMode) {
                            Log.println(Log.VERBOSE, "CAS.AI", handler.getTag() + " ["
                                    + ((NetworkInfo) bid.info).getUnitKey() + "] Begin request");
                        }
                        // The unit gets the manager and is bound to the session at the
                        // controller's current priceFloor. The pass then stops and waits for this
                        // unit.
                        bid.attachHandler(handler);
                        this.session.applySession(bid, controller.priceFloor);
                        return;
                    }
                    String errorMessage = adapter.getErrorMessage();
                    // No error message means the adapter has not failed yet. The unit moves to
                    // state 1 and initialize receives this flow as listener, which brings it back
                    // through onResult.
                    if (errorMessage == null) {
                        if (SdkConfig.debugMode) {
                            Log.println(Log.VERBOSE, "CAS.AI", handler.getTag() + " ["
                                    + ((NetworkInfo) bid.info).getUnitKey() + "] Wait of network initialization");
                        }
                        bid.message = "Initialize";
                        bid.state = 1;
                        adapter.initialize(this);
                        return;
                    }
                    // An initialization error is kept as the unit's message, and the loop moves on
                    // to the next unit.
                    logUnitState(bid, "Init error: " + errorMessage);
                    bid.message = errorMessage;
                } catch (ActivityNotFoundException e) {
                    // A missing Activity and any other throwable are both recorded through
                    // onRequestError, with different second arguments and messages, and the loop
                    // goes on.
                    bid.onRequestError(0, 5000, "Required Activity context");
                } catch (Throwable e) {
                    bid.onRequestError(0, 360000, e.toString());
                } finally {
                    handler.setListener(bid);
                }
            }
        }

        if (SdkConfig.debugMode) {
            if (SdkConfig.debugMode) {
                String logStr = this.log.toString();
                Log.println(Log.VERBOSE, "CAS.AI", handler.getTag() + ": " + logStr);
            }
            this.log.setLength(0);
        }

        // A flow that is no longer currentRequest only logs a mismatch and leaves the round to the
        // current flow.
        if (Preconditions.areEqual(this, handler.currentRequest)) {
            handler.currentRequest = null;
            controller.processResults();
        } else if (SdkConfig.debugMode) {
            Logger.log(Log.VERBOSE, handler.getTag(), ": Request Task mismatch");
        }
    }
}
