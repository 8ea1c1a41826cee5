// Stands in for Mintegral's com.mbridge.msdk.mbbid.out.BidManager: a bid answers 1.5 USD with a token, or fails
// for an empty unit id or a floor above that price, on the main thread.
package com.mbridge.msdk.mbbid.out;

import android.os.Handler;
import android.os.Looper;

public final class BidManager {
    public static final double PRICE = 1.5;
    public final String unitId;
    public final String floorPrice;
    public BidListennning listener;

    public BidManager(String placementId, String unitId, String floorPrice) {
        this.unitId = unitId;
        this.floorPrice = floorPrice;
    }

    public BidManager(BannerBidRequestParams params) {
        this(params.placementId, params.unitId, params.floorPrice);
    }

    public void setBidListener(BidListennning listener) {
        this.listener = listener;
    }

    /**
     * Nothing is sent over the network here, unlike Mintegral's bid.
     */
    public void bid() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (unitId == null || unitId.isEmpty() || (floorPrice != null && Double.parseDouble(floorPrice) > PRICE)) {
                listener.onFailed("EXCEPTION_RETURN_EMPTY");
            } else {
                listener.onSuccessed(new BidResponsed(String.valueOf(PRICE), "token-" + unitId, "bid-" + unitId));
            }
        });
    }
}
