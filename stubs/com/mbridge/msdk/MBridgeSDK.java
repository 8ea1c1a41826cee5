// Stands in for Mintegral's com.mbridge.msdk.MBridgeSDK: init answers success, or failure for an empty app id or key,
// on the main thread.
package com.mbridge.msdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

public final class MBridgeSDK {
    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        HashMap<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void init(Map<String, String> configuration, Context context, SDKInitStatusListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String appId = configuration.get("appId"), appKey = configuration.get("appKey");
            if (appId == null || appId.isEmpty() || appKey == null || appKey.isEmpty()) listener.onInitFail("Invalid app id or key");
            else listener.onInitSuccess();
        });
    }
}
