/*
 * Base for per-show trackers that record impressions and send ad analytics. Subclasses handle the
 * close and show-failure callbacks. recordImpression marks the impression in adFlags and raises
 * the global impression depth and revenue counters in SdkConfig, saving them to preferences.
 * Depending on the analytics flags, it then either adds to a local bundle-revenue total or sends
 * the revenue per network. sendAnalyticsEvent sends a Bundle of ad events when the analytics flags
 * enable that kind of agent.
 */
package com.velvovik.internal.content;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.velvovik.internal.impl.InitializationImpl;
import com.velvovik.internal.mediation.NetworkInfo;
import com.velvovik.internal.mediation.MediationRequest;
import com.velvovik.internal.services.AnalyticsService;
import com.velvovik.internal.services.ContextService;
import com.velvovik.internal.services.SdkConfig;
import com.velvovik.mediation.ExtendedAgent;
import com.velvovik.mediation.MediationCache;

import java.util.Objects;

import app.core.AdCallback;
import app.core.AdType;
import app.core.ContextUtils;
import app.core.IntUtils;
import app.core.Logger;

public abstract class AdContentTracker {

    public final MediationRequest controller;
    public final AdCallback sink;
    /**
     * A bit set for the current show. Bit 2 is set on impression, and AdShowController checks bit
     * 4 on close.
     */
    public int adFlags;

    public AdContentTracker(MediationRequest controller, AdCallback sink) {
        this.controller = controller;
        this.sink = sink;
    }

    public abstract void onAdClosed(MediationCache agent);

    public abstract void onAdShowFailed(MediationCache agent, Throwable e);

    public final void recordImpression(MediationCache agent, AdSessionData data) {
        adFlags = adFlags | 2;
        String formattedPrice = SdkConfig.priceFormat.format(data.revenue);
        agent.logEvent("Impression: " + formattedPrice);

        MediationRequest controller = this.controller;
        String format = controller.adType.name();
        // These counters are static and shared by every tracker, not kept per ad.
        SdkConfig.impressionDepth++;
        if (data.revenue > 0.0) {
            // Revenue is stored in micros through ContextUtils.toLong; for example, 0.0025 becomes
            // about 2500.
            SdkConfig.impressionRevenue += ContextUtils.toLong(data.revenue * 1e6);
        }

        // The totals are saved only when the application context is known. A preferences failure
        // is logged and does not stop the method.
        Application app = ((ContextService) SdkConfig.contextService).application;
        if (app != null) {
            try {
                SharedPreferences.Editor editor = IntUtils.getPrefs(app).edit();
                editor.putInt("prefs_impression_depth", SdkConfig.impressionDepth);
                editor.putLong("prefs_impression_revenue", SdkConfig.impressionRevenue);
                editor.apply();
            } catch (Throwable e) {
                Logger.logThrowable(e, "Edit CAS Prefs failed: ");
            }
        }

        // Revenue is not reported when the SDK is disabled, the network name is empty, or the
        // impression comes from LastPage.
        if (!SdkConfig.disabled && !data.networkName.isEmpty()
                && !Objects.equals(data.networkName, "LastPage")) {
            AnalyticsService service = SdkConfig.analytics;
            String adapter = data.networkName;
            int sourceType = data.sourceType;
            boolean enabledWaterfall = false;
            // Source type 2 sends nothing; AdSessionData also gives such entries zero revenue.
            if (sourceType == 2) {
                return;
            }
            int flags = service.flags;
            // Requires flag 128 or 256. If flag 1024 is also set, or flag 2048 for a banner, the
            // revenue is only added to the local bundle total. Otherwise it is sent under the
            // normalized network name. For example, flags 128|2048 with a banner add to the
            // bundle, while the same flags with an interstitial send the revenue.
            if ((flags & 128) == 128 || (flags & 256) == 256) {
                if ((flags & 1024) == 1024 || ((flags & 2048) == 2048
                        && data.adType == AdType.Banner)) {
                    enabledWaterfall = true;
                }
                if (enabledWaterfall) {
                    if (data.revenue > 0.0) {
                        SdkConfig.bundleRevenue += ContextUtils.toLong(data.revenue * 1e6);
                        Application application = ((ContextService) SdkConfig.contextService).application;
                        if (application != null) {
                            try {
                                SharedPreferences.Editor editor = IntUtils.getPrefs(application).edit();
                                editor.putLong("impression_revenue_bundle",
                                        SdkConfig.bundleRevenue);
                                editor.apply();
                            } catch (Throwable e) {
                                Logger.logThrowable(e, "Edit CAS Prefs failed: ");
                            }
                        }
                    }
                } else {
                    adapter = IntUtils.normalizeNetwork(adapter);
                    service.sendRevenue(adapter, format, data.identifier, data.revenue);
                }
            }
        }
    }

    public final void sendAnalyticsEvent(String action, MediationCache agent) {
        // Agents with an empty unit id produce no events.
        if (SdkConfig.disabled || agent.getUnitId().length() == 0) return;

        MediationRequest caller = this.controller;
        InitializationImpl owner = caller.manager;
        if (owner == null) {
            return;
        }
        String waterfallId = owner.remoteData.waterfallId;
        AnalyticsService service = SdkConfig.analytics;
        // The event kind is a flag bit: 4 for LastPage, 2 for ExtendedAgent and 1 otherwise. The
        // event is sent only if that bit is set in service.flags.
        int eventType = Objects.equals(agent.getUnitId(), "LastPage") ? 4
                : agent instanceof ExtendedAgent ? 2 : 1;
        if ((service.flags & eventType) == eventType) {
            Bundle bundle = new Bundle();
            bundle.putString("ad", agent.getAdType().name());
            bundle.putString("action", action);
            bundle.putString("adapter", ((NetworkInfo) agent.info).getUnitKey());
            // Price is attached only to TryShow events. An agent in state 2 reports 0; otherwise
            // the price is multiplied by 1000, so 1.5 becomes 1500.
            if (Objects.equals(action, "TryShow")) {
                try {
                    if (agent.state == 2) {
                        bundle.putLong("price", 0L);
                    } else {
                        bundle.putLong("price", ContextUtils.toLong(agent.price * 1000.0));
                    }
                } catch (Throwable e) {
                    Logger.logThrowable(e, "Analytics cpm failed: ");
                }
            }
            // The waterfall id is added only when it is non-empty.
            if (waterfallId != null && waterfallId.length() != 0) {
                bundle.putString("waterfall", waterfallId);
            }
            service.sendBundle(bundle, "PSV_AdEvent");
        }
    }
}
