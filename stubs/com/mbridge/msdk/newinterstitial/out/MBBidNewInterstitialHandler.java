// Stands in for Mintegral's com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler: a load from a bid
// token answers campaign and resource loaded (or the empty-return error); a show reports shown then closed.
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mbridge.msdk.out.BaseExtraInterfaceForHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

public final class MBBidNewInterstitialHandler implements BaseExtraInterfaceForHandler {
    public final MBridgeIds ids;
    public NewInterstitialListener listener;
    public boolean ready;

    public MBBidNewInterstitialHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    public void loadFromBid(String token) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (!MBridgeIds.fills(token)) {
                listener.onResourceLoadFail(ids, "EXCEPTION_RETURN_EMPTY");
                return;
            }
            ready = true;
            listener.onLoadCampaignSuccess(ids);
            listener.onResourceLoadSuccess(ids);
        });
    }

    public boolean isBidReady() {
        return ready;
    }

    public String getCreativeIdWithUnitId() {
        return "creative-" + ids.unitId;
    }

    /**
     * Displays nothing, unlike Mintegral's full-screen ad: it only posts shown, then closed with
     * no reward.
     */
    public void showFromBid() {
        ready = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            listener.onAdShow(ids);
            listener.onAdClose(ids, new RewardInfo(false));
        });
    }
}
