// Stands in for Mintegral's com.mbridge.msdk.out.MBBidRewardVideoHandler: a load from a bid token answers loaded
// (or the empty-return error); a show reports shown, video complete, then closed with a complete view.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class MBBidRewardVideoHandler implements BaseExtraInterfaceForHandler {
    public final MBridgeIds ids;
    public RewardVideoListener listener;
    public boolean ready;

    public MBBidRewardVideoHandler(Context context, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void loadFromBid(String token) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (!MBridgeIds.fills(token)) {
                listener.onVideoLoadFail(ids, "EXCEPTION_RETURN_EMPTY");
                return;
            }
            ready = true;
            listener.onLoadSuccess(ids);
            listener.onVideoLoadSuccess(ids);
        });
    }

    public boolean isBidReady() {
        return ready;
    }

    public String getCreativeIdWithUnitId() {
        return "creative-" + ids.unitId;
    }

    public void showFromBid() {
        ready = false;
        // Plays nothing: all three callbacks follow at once, always with a complete view, whereas
        // the real handler shows a video the user may leave early.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            listener.onAdShow(ids);
            listener.onVideoComplete(ids);
            listener.onAdClose(ids, new RewardInfo(true));
        });
    }
}
