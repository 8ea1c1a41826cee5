package com.velvovik.mediation.bidding;

import com.velvovik.internal.services.BidResponse;

/** A win or loss notice sent to a bidder: status 0 win, 102/103 loss, with the clearing price. */
public abstract class BaseBid {

    public final int status;
    public final int resultCode;
    public final double price;
    public final String network;

    public BaseBid(int status, double price, String network) {
        this.status = status;
        // resultCode always equals status.
        this.resultCode = status;
        this.price = price;
        this.network = network;
    }

    public abstract void onResponse(BidResponse response);

    public abstract void notifyWin();

    /** The bidder has sent the notice to its network. */
    public final void complete() {
        // Reports a BidResponse with code 0 and no body to the bidder's own onResponse.
        onResponse(new BidResponse(0, null));
    }
}
