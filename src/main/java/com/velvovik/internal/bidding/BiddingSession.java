/*
 * Holds the request context for one bidding flow: the Context, a random requestId made once per
 * session, and the last floor price applied. applySession stores the price, clears the unit's
 * priceRead flag, schedules the unit and stamps it with this session and its id. getPrice marks
 * the unit held in target as having read a positive price.
 */
package com.velvovik.internal.bidding;

import android.content.Context;

import androidx.annotation.NonNull;

import com.velvovik.internal.impl.DelayedWorkItem;
import com.velvovik.mediation.AdUnit;
import com.velvovik.mediation.bidding.BidUnit;

import java.lang.ref.WeakReference;
import java.util.UUID;

public final class BiddingSession extends DelayedWorkItem {

    @NonNull
    public final Context context;
    @NonNull
    public final String requestId;

    public double price;

    public BiddingSession(@NonNull Context context) {
        this.context = context;
        String id = UUID.randomUUID().toString();
        this.requestId = id;
    }

    public final double getPrice() {
        // A price of zero or below is returned without touching priceRead.
        if (price > 0.0) {
            WeakReference<?> ref = (WeakReference<?>) this.target;
            AdUnit unit = ref != null ? (AdUnit) ref.get() : null;
            if (unit != null) {
                ((BidUnit) unit).priceRead = true;
            }
        }
        return this.price;
    }

    /**
     * Binds the bid unit to this session with the given price.
     */
    public final void applySession(@NonNull BidUnit bid, double price) {
        this.price = price;
        bid.priceRead = false;
        schedule(bid);
        bid.requestId = requestId;
        bid.attachSession(this);
    }
}
