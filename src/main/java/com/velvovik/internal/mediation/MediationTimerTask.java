/*
 * Runnable, scheduled for a mediation request or a bid, that reaches its target only through a
 * weak reference, so a pending task does not keep that target alive. The type field selects the
 * action: retry the request, notify it ready, or mark a bid expired and restart loading through
 * its manager. If the target has already been collected, the task does nothing.
 */
package com.velvovik.internal.mediation;

import android.util.Log;

import com.velvovik.internal.bidding.BidManager;
import com.velvovik.internal.bidding.BiddingUtils;
import com.velvovik.internal.services.SdkConfig;
import com.velvovik.mediation.bidding.BidUnit;

import java.lang.ref.WeakReference;

import app.core.Preconditions;

public final class MediationTimerTask implements Runnable {

    /**
     * Holds a MediationRequest for types 0 and 1 and a BidUnit for any other type; a mismatch
     * fails with ClassCastException in run.
     */
    public final WeakReference target;
    public final int type;

    public MediationTimerTask(int type, WeakReference target) {
        this.type = type;
        this.target = target;
    }

    // type 0: retry the request, 1: notify ready, otherwise: expire the loaded bid
    @Override
    public final void run() {
        switch (type) {
            case 0:
                Preconditions.checkNotNull(target, "$weak");
                MediationRequest request = (MediationRequest) target.get();
                // A null here means the request was collected, so the retry is skipped silently.
                if (request != null) {
                    if (SdkConfig.debugMode)
                        Log.println(Log.DEBUG, "CAS.AI", request.getTypeName() + ": " + "Automatic request retry " + request.retryCount);
                    request.autoRequest();
                    return;
                }
                return;
            case 1:
                Preconditions.checkNotNull(target, "$weak");
                MediationRequest request1 = (MediationRequest) target.get();
                if (request1 != null) {
                    request1.notifyReady();
                    return;
                }
                return;
            default:
                Preconditions.checkNotNull(target, "$weak");
                BidUnit bid = (BidUnit) target.get();
                if (bid != null) {
                    bid.setState(2);
                    MediationContext context = bid.getMediationContext();
                    // Only a context that is a BidManager can start a new load; any other context
                    // leaves the bid in state 2 with no new request.
                    BidManager manager = context instanceof BidManager ? (BidManager) context : null;
                    if (manager != null) {
                        Log.println(Log.WARN, "CAS.AI", BiddingUtils.concat4(manager.getTag(), " [", ((NetworkInfo) bid.info).getUnitKey(), "] Loaded ads is expired after 30 minutes"));
                        manager.controller.startRequest();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
