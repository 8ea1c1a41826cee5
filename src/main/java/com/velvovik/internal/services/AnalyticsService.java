package com.velvovik.internal.services;

import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Sends ad events and revenue to Firebase Analytics when the app has it. flags: 1/2/4 ad events,
 * 16 show failures, 128/256 revenue, 512 keep the price multiplier, 1024/2048 bundle revenue.
 */
public final class AnalyticsService {

    public int flags = 4;
    public float priceMultiplier = 1f;

    /** Applies flag changes: without revenue flags nothing is summed. */
    public final void refresh() {
        // 384 is 128|256 and 3072 is 1024|2048: with neither revenue flag set, both bundle flags
        // are cleared. For example, flags 1028 becomes 4.
        if ((flags & 384) == 0) flags &= ~3072;
    }

    public final void sendRevenue(String network, String format, String unitId, double revenue) {
        Bundle bundle = new Bundle();
        bundle.putString("ad_platform", "CAS");
        bundle.putString("ad_source", network);
        bundle.putString("ad_format", format);
        bundle.putString("ad_unit_name", unitId);
        bundle.putString("currency", "USD");
        bundle.putDouble("value", revenue);
        sendBundle(bundle, "ad_impression");
    }

    public final void sendBundle(Bundle bundle, String event) {
        try {
            // Looked up by reflection, so the SDK does not depend on the class at build time. Any
            // failure, including an absent class, is only logged, and only in debug mode.
            Class<?> analytics = Class.forName("com.google.firebase.analytics.FirebaseAnalytics");
            Object instance = analytics.getMethod("getInstance", android.content.Context.class)
                    .invoke(null, ((ContextService) SdkConfig.contextService).getContext());
            Method log = analytics.getMethod("logEvent", String.class, Bundle.class);
            log.invoke(instance, event, bundle);
        } catch (Throwable e) {
            if (SdkConfig.debugMode) Log.println(Log.DEBUG, "CAS.AI", "Analytics " + event + " not sent: " + e);
        }
    }
}
