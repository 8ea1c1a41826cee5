// Stands in for Mintegral's com.mbridge.msdk.out.MBBannerView: a load from a bid token answers loaded then an
// impression, or the empty-return error for an empty token, on the main thread.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public final class MBBannerView extends FrameLayout {
    public MBridgeIds ids;
    public BannerAdListener listener;
    public boolean released;

    public MBBannerView(Context context) {
        super(context);
    }

    public void init(BannerSize size, String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    /**
     * Ignored here; the real banner reloads on this interval in seconds.
     */
    public void setRefreshTime(int seconds) {
    }

    public void setAllowShowCloseBtn(boolean allow) {
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadFromBid(String token) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (released || listener == null) return;
            if (!MBridgeIds.fills(token)) {
                listener.onLoadFailed(ids, "EXCEPTION_RETURN_EMPTY");
                return;
            }
            listener.onLoadSuccessed(ids);
            listener.onLogImpression(ids);
        });
    }

    public String getCreativeIdWithUnitId() {
        return "creative-" + ids.unitId;
    }

    public void release() {
        released = true;
    }
}
