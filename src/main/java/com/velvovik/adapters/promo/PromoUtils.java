/*
 * Static helpers shared by the promo adapters. They hold the campaign cache manager, a lazily
 * built HTTP client, the mediator reference and the tablet and referrer flags. openPromoInStore
 * turns a click into a direct link or a store link with referrer parameters. reportFailure maps
 * loader error codes onto the adapter's failure callbacks. logPromoEvent sends analytics bundles.
 * checkInstalledPromos marks campaigns whose package is present on the device. openUrl starts a
 * view intent and reports whether it started.
 */
package com.velvovik.adapters.promo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import app.core.AdType;

import com.velvovik.mediation.MediationCache;
import com.velvovik.mediation.MediationCore;
import com.velvovik.internal.services.AnalyticsService;
import com.velvovik.internal.services.ContextService;
import com.velvovik.internal.services.SdkConfig;

import okhttp3.OkHttpClient;

public abstract class PromoUtils {

    /**
     * checkInstalledPromos reaches the application context through this field; while it is null
     * that check returns without marking anything.
     */
    public static MediationCore mediator;
    public static final PromoCacheManager manager = new PromoCacheManager();
    public static OkHttpClient httpClient;
    /**
     * When true, the store link carries only the package id without utm referrer parameters.
     */
    public static boolean skipReferrer;
    /**
     * Compared with bit 8 of a campaign's targetMask in PromoFullscreenAd to reject campaigns
     * meant for the other device type.
     */
    public static boolean isTablet;

    public static void openPromoInStore(Context context, PromoCampaign app, String label, AdType adType) {
        String targetUrl = null;
        // Each ad type reads a different campaign field as its direct link; Native and any other
        // type have none and go straight to the store.
        if (adType == AdType.Banner) {
            targetUrl = app.category;
        } else if (adType == AdType.Interstitial) {
            targetUrl = app.platform;
        } else if (adType == AdType.Rewarded) {
            targetUrl = app.country;
        }
        // The direct link is used only when it is non-empty and openUrl succeeds; otherwise the
        // code builds a store link below.
        if (!(targetUrl == null || targetUrl.length() == 0) && openUrl(context, targetUrl)) {
            return;
        }
        String adChar;
        switch (adType) {
            case Interstitial:
                adChar = "_I";
                break;
            case Rewarded:
                adChar = "_R";
                break;
            case Native:
                adChar = "_N";
                break;
            case Banner:
                adChar = "_B";
                break;
            default:
                adChar = "_U";
                break;
        }
        // An empty suffix becomes "~0". For example label "main", Interstitial and suffix "" give
        // "psv_main_I_~0".
        String utmMedium = "psv_" + label + adChar + '_' + (app.suffix.isEmpty() ? "~0" : app.suffix);
        // targetUrl is reused here to hold the host app's package name, which becomes
        // utm_campaign.
        targetUrl = context.getApplicationContext().getPackageName();
        // With alias "com.example.game", medium "psv_main_I_~0" and host "com.example.host", the
        // result is
        // "com.example.game&referrer=utm_source%3DPSVTargetAd%26utm_medium%3Dpsv_main_I_~0%26utm_campaign%3Dcom.example.host",
        // with separators percent-encoded inside the referrer value.
        StringBuilder result = new StringBuilder(app.alias);
        if (!skipReferrer) {
            result.append("&referrer=utm_source%3DPSVTargetAd");
            if (!(utmMedium == null || utmMedium.length() == 0)) {
                result.append("%26utm_medium%3D");
                result.append(utmMedium);
            }
            if (!(targetUrl == null || targetUrl.length() == 0)) {
                result.append("%26utm_campaign%3D");
                result.append(targetUrl);
            }
        }
        targetUrl = result.toString();
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + targetUrl));
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent, null);
        } catch (ActivityNotFoundException e) {
            // When no app handles the market scheme, the same id is opened as a Play web page.
            openUrl(context, "https://play.google.com/store/apps/details?id=" + targetUrl);
        }
    }

    /**
     * Codes either notify at once through onAdFailedToLoad or go to onAdFailedToLoadDelayed. Cases
     * that break out of the switch share the final call, with code as its second argument.
     */
    public static void reportFailure(MediationCache agent, int error, String desc, boolean any) {
        int code;
        switch (error) {
            case 0:
                code = -1;
                break;
            case 3:
                // Error 3 with a description falls through with -1; without one it is reported at
                // once as 3.
                if (!(desc == null || desc.length() == 0)) {
                    code = -1;
                    break;
                }
                agent.onAdFailedToLoad(error);
                return;
            case 8:
                error = 1004;
                agent.onAdFailedToLoad(error);
                return;
            case 4:
                // An expired ad becomes error 1001 with second argument 0 and a fixed description.
                error = 1001;
                code = 0;
                desc = "The Ad expired";
                break;
            case 7:
                agent.onAdFailedToLoadDelayed(3, 5000, desc);
                return;
            case 5:
                agent.onAdFailedToLoadDelayed(0, 5000, desc);
                return;
            case 6:
                // For "any" campaigns error 6 becomes 3 with 5000; otherwise it becomes 0 with
                // 360000.
                if (any) {
                    error = 3;
                    agent.onAdFailedToLoadDelayed(error, 5000, desc);
                } else {
                    error = 0;
                    agent.onAdFailedToLoadDelayed(error, 360000, desc);
                }
                return;
            case 2:
                agent.onAdFailedToLoad(error);
                return;
            default:
                // Unknown codes are folded into the text. For example 9 with "timeout" becomes
                // error 0, -1, "9 timeout".
                desc = error + " " + desc;
                error = 0;
                code = -1;
                break;
        }
        agent.onAdFailedToLoadDelayed(error, code, desc);
    }

    public static void logPromoEvent(MediationCache agent, String modelName, String type, String event, String appName) {
        Bundle extras = new Bundle();
        extras.putString("model", modelName);
        extras.putString("ad", type);
        extras.putString("state", event);
        // The content key is added only for a non-empty app name.
        if (!(appName == null) && appName.length() > 0) {
            extras.putString("content", appName);
        }
        AnalyticsService analytics = SdkConfig.analytics;
        // Flag 8 disables these events
        if ((analytics.flags & 8) != 8) {
            analytics.sendBundle(extras, "PSVTargetAd");
        }
    }

    /**
     * Two passes mark campaigns installed. The first, on Android 10 and later, matches packages
     * that answer the CrossPromo info intent. The second calls getPackageInfo for each campaign
     * still unmarked.
     */
    public static void checkInstalledPromos(ArrayList<PromoCampaign> apps) {
        if (apps.isEmpty()) return;
        PackageManager manager;
        MediationCore agent = mediator;
        if (agent != null) {
            Context context = ((ContextService) agent).application;
            manager = context != null ? context.getPackageManager() : null;
        } else {
            manager = null;
        }
        // Without a mediator, an application context or a package manager, no campaign is marked.
        if (manager == null) return;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Intent intent = new Intent("com.cleversolutions.ads.CrossPromo");
                intent.addCategory(Intent.CATEGORY_INFO);
                List<ResolveInfo> list = manager.queryIntentActivities(intent, 0);
                for (ResolveInfo res : list) {
                    ActivityInfo activityInfo = res.activityInfo;
                    if (activityInfo == null) continue;
                    String packageName = activityInfo.packageName;
                    for (PromoCampaign app : apps) {
                        if (Objects.equals(packageName, app.alias)) {
                            app.markInstalled();
                            // Each resolved package marks only the first campaign with that alias;
                            // later duplicates are still checked in the second pass.
                            break;
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
        }
        for (PromoCampaign app : apps) {
            if (app.isInstalled()) continue;
            try {
                // getPackageInfo throws when the package is not found, which leaves the campaign
                // unmarked.
                manager.getPackageInfo(app.alias, 0);
                app.markInstalled();
            } catch (Throwable ignored) {
            }
        }
    }

    public static boolean openUrl(Context context, String target) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse(!target.startsWith("http") ? "https://" + target : target));
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent, null);
            return true;
        } catch (Throwable e) {
            // Any failure returns false, which lets openPromoInStore fall back to the store link.
            return false;
        }
    }

    public static boolean hasFlag(int flags, int value) {
        // All bits of value must be set: hasFlag(12, 4) is true, hasFlag(4, 12) is false.
        return (flags & value) == value;
    }

    /**
     * The client is built on the first call and reused after that. It has 30 s read and connect
     * timeouts, no response cache, and follows HTTP and SSL redirects.
     */
    public static OkHttpClient getHttpClient() {
        OkHttpClient old = httpClient;
        if (old != null) return old;
        OkHttpClient result = new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .cache(null)
                .followRedirects(true)
                .followSslRedirects(true)
                .build();
        httpClient = result;
        return result;
    }

}
