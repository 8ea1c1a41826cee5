// Stands in for Mintegral's com.mbridge.msdk.out.MBBidNativeHandler: a load from a bid token answers one sample
// campaign (or the empty-return error) on the main thread; keeps the registered views.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.mbridge.msdk.foundation.entity.CampaignEx;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MBBidNativeHandler {
    public final Map<String, Object> properties;
    public NativeListener.NativeAdListener listener;
    public View registeredView;
    public List registeredViews;
    public boolean released;

    public MBBidNativeHandler(Map<String, Object> properties, Context context) {
        this.properties = properties;
    }

    public static Map<String, Object> getNativeProperties(String placementId, String unitId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("placement_id", placementId);
        map.put("unit_id", unitId);
        return map;
    }

    public void setAdListener(NativeListener.NativeAdListener listener) {
        this.listener = listener;
    }

    public void bidLoad(String token) {
        // Any non-empty token yields one fixed sample campaign, whereas the real handler requests
        // the ad named by the bid; only an empty or null token fails.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (released || listener == null) return;
            if (!MBridgeIds.fills(token)) {
                listener.onAdLoadError("EXCEPTION_RETURN_EMPTY");
                return;
            }
            CampaignEx campaign = new CampaignEx();
            campaign.appName = "App name";
            campaign.appDesc = "App description";
            campaign.adCall = "Install";
            campaign.rating = 4.5;
            campaign.numberRating = 12345;
            campaign.packageName = "com.example.app";
            listener.onAdLoaded(Collections.singletonList(campaign), 0);
        });
    }

    public String getCreativeIdWithUnitId() {
        return "creative-" + properties.get("unit_id");
    }

    /**
     * Only stores the views; unlike the real handler, no click handling is attached to them.
     */
    public void registerView(View view, List views, Campaign campaign) {
        registeredView = view;
        registeredViews = views;
    }

    public void unregisterView(View view, List views, Campaign campaign) {
        registeredView = null;
        registeredViews = null;
    }

    public void bidRelease() {
        released = true;
    }
}
