package com.velvovik.mediation.bidding;

/** A network's bid: its id, currency, price per thousand and the token that loads the ad. */
public final class BidResult {

    public final String bidId;
    public final String currency;
    /**
     * notifyLoaded takes this price ahead of the unit's own price.
     */
    public final double price;
    public final String token;
    public final int flags;

    public BidResult(String bidId, String currency, double price, String token, int flags) {
        this.bidId = bidId;
        this.currency = currency;
        this.price = price;
        this.token = token;
        this.flags = flags;
    }
}
