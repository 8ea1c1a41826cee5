// Stands in for Mintegral's com.mbridge.msdk.mbbid.out.BidResponsed (sic): a bid that records its win or loss notice.
package com.mbridge.msdk.mbbid.out;

import android.content.Context;

public final class BidResponsed {
    public final String price;
    public final String bidToken;
    public final String bidId;
    public boolean winNotified;
    public BidLossCode lossCode;

    public BidResponsed(String price, String bidToken, String bidId) {
        this.price = price;
        this.bidToken = bidToken;
        this.bidId = bidId;
    }

    public String getPrice() {
        return price;
    }

    public String getBidToken() {
        return bidToken;
    }

    public String getBidId() {
        return bidId;
    }

    public String getCur() {
        return "USD";
    }

    /**
     * Only sets a flag, unlike Mintegral, which sends the win notice.
     */
    public void sendWinNotice(Context context) {
        winNotified = true;
    }

    public void sendLossNotice(Context context, BidLossCode code) {
        lossCode = code;
    }
}
