// Stands in for IronSource's com.ironsource.mediationsdk.IronSource (LevelPlay and demand-only APIs). Loads answer
// ready with an ad of the set revenue (0.002, a 2.0 CPM), or no fill (509) when the unit's waterfall floor is above that price;
// demand-only loads answer ready for a non-empty instance id. Shows report opened, the impression, the reward for
// rewarded, then closed. All callbacks come on the main thread.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyBannerLayout;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyInterstitialListener;
import com.ironsource.mediationsdk.demandOnly.ISDemandOnlyRewardedVideoListener;
import com.ironsource.mediationsdk.impressionData.ImpressionData;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Nothing is requested from ad servers, unlike the library: every answer comes from the static
 * fields here and is posted to the main looper. A LevelPlay load fills while the unit's floor is
 * at most revenue times 1000, so the default 0.002 passes any floor up to 2.0 and fails one of 2.5
 * with 509.
 */
public final class IronSource {
    public static double revenue = 0.002;
    public static final EnumMap<AD_UNIT, Double> floors = new EnumMap<>(AD_UNIT.class);
    public static final CopyOnWriteArrayList<ImpressionDataListener> impressionListeners = new CopyOnWriteArrayList<>();
    public static final HashSet<String> readyInstances = new HashSet<>();
    public static final HashMap<String, ISDemandOnlyBannerLayout> demandOnlyBanners = new HashMap<>();
    public static String appKey;
    public static LevelPlayInterstitialListener interstitialListener;
    public static LevelPlayRewardedVideoManualListener rewardedListener;
    public static ISDemandOnlyInterstitialListener demandOnlyInterstitialListener;
    public static ISDemandOnlyRewardedVideoListener demandOnlyRewardedListener;
    public static boolean interstitialReady;
    public static boolean rewardedReady;

    public enum AD_UNIT {
        REWARDED_VIDEO, INTERSTITIAL, BANNER, NATIVE_AD
    }

    /**
     * Only records the key: the SDK does no start-up or network work, and the listed units are
     * ignored.
     */
    public static void init(Context context, String key, AD_UNIT... units) {
        appKey = key;
    }

    static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    static boolean fills(AD_UNIT unit) {
        Double floor = floors.get(unit);
        return floor == null || floor <= revenue * 1000.0;
    }

    static AdInfo adInfo() {
        return new AdInfo("ironSource", "0", revenue, "BID");
    }

    static void impression(String adUnit) {
        for (ImpressionDataListener listener : impressionListeners) {
            listener.onImpressionSuccess(new ImpressionData(adUnit, "ironSource", "0", revenue, "BID"));
        }
    }

    public static void setWaterfallConfiguration(WaterfallConfiguration configuration, AD_UNIT unit) {
        floors.put(unit, configuration.floor);
    }

    public static void addImpressionDataListener(ImpressionDataListener listener) {
        impressionListeners.addIfAbsent(listener);
    }

    public static void removeImpressionDataListener(ImpressionDataListener listener) {
        impressionListeners.remove(listener);
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        post(() -> {
            interstitialReady = fills(AD_UNIT.INTERSTITIAL);
            LevelPlayInterstitialListener listener = interstitialListener;
            if (listener == null) return;
            if (interstitialReady) listener.onAdReady(adInfo());
            else listener.onAdLoadFailed(new IronSourceError(509, "No ads to show"));
        });
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void showInterstitial(Activity activity) {
        post(() -> {
            LevelPlayInterstitialListener listener = interstitialListener;
            if (listener == null) return;
            if (!interstitialReady) {
                listener.onAdShowFailed(new IronSourceError(509, "No ads to show"), null);
                return;
            }
            interstitialReady = false;
            AdInfo info = adInfo();
            listener.onAdOpened(info);
            listener.onAdShowSucceeded(info);
            impression("interstitial");
            listener.onAdClosed(info);
        });
    }

    public static void setLevelPlayRewardedVideoManualListener(LevelPlayRewardedVideoManualListener listener) {
        rewardedListener = listener;
    }

    public static void loadRewardedVideo() {
        post(() -> {
            rewardedReady = fills(AD_UNIT.REWARDED_VIDEO);
            LevelPlayRewardedVideoManualListener listener = rewardedListener;
            if (listener == null) return;
            if (rewardedReady) listener.onAdReady(adInfo());
            else listener.onAdLoadFailed(new IronSourceError(509, "No ads to show"));
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedReady;
    }

    public static void showRewardedVideo(Activity activity) {
        post(() -> {
            LevelPlayRewardedVideoManualListener listener = rewardedListener;
            if (listener == null) return;
            if (!rewardedReady) {
                listener.onAdShowFailed(new IronSourceError(509, "No ads to show"), null);
                return;
            }
            rewardedReady = false;
            AdInfo info = adInfo();
            listener.onAdOpened(info);
            impression("rewarded_video");
            listener.onAdRewarded(new Placement(null), info);
            listener.onAdClosed(info);
        });
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout layout) {
        post(() -> {
            if (layout.destroyed || layout.listener == null) return;
            if (fills(AD_UNIT.BANNER)) layout.listener.onAdLoaded(adInfo());
            else layout.listener.onAdLoadFailed(new IronSourceError(509, "No ads to show"));
        });
    }

    /**
     * Only sets the flag that makes a pending loadBanner drop its callback, and nothing else is
     * released.
     */
    public static void destroyBanner(IronSourceBannerLayout layout) {
        layout.destroyed = true;
    }

    public static void setISDemandOnlyInterstitialListener(ISDemandOnlyInterstitialListener listener) {
        demandOnlyInterstitialListener = listener;
    }

    public static void loadISDemandOnlyInterstitial(Activity activity, String instanceId) {
        post(() -> {
            if (instanceId == null || instanceId.isEmpty()) return;
            readyInstances.add("IS" + instanceId);
            demandOnlyInterstitialListener.onInterstitialAdReady(instanceId);
        });
    }

    public static boolean isISDemandOnlyInterstitialReady(String instanceId) {
        return readyInstances.contains("IS" + instanceId);
    }

    public static void showISDemandOnlyInterstitial(String instanceId) {
        post(() -> {
            if (!readyInstances.remove("IS" + instanceId)) return;
            demandOnlyInterstitialListener.onInterstitialAdOpened(instanceId);
            demandOnlyInterstitialListener.onInterstitialAdClosed(instanceId);
        });
    }

    public static void setISDemandOnlyRewardedVideoListener(ISDemandOnlyRewardedVideoListener listener) {
        demandOnlyRewardedListener = listener;
    }

    public static void loadISDemandOnlyRewardedVideo(Activity activity, String instanceId) {
        post(() -> {
            if (instanceId == null || instanceId.isEmpty()) return;
            readyInstances.add("RV" + instanceId);
            demandOnlyRewardedListener.onRewardedVideoAdLoadSuccess(instanceId);
        });
    }

    public static boolean isISDemandOnlyRewardedVideoAvailable(String instanceId) {
        return readyInstances.contains("RV" + instanceId);
    }

    public static void showISDemandOnlyRewardedVideo(String instanceId) {
        post(() -> {
            if (!readyInstances.remove("RV" + instanceId)) return;
            demandOnlyRewardedListener.onRewardedVideoAdOpened(instanceId);
            demandOnlyRewardedListener.onRewardedVideoAdRewarded(instanceId);
            demandOnlyRewardedListener.onRewardedVideoAdClosed(instanceId);
        });
    }

    public static ISDemandOnlyBannerLayout createBannerForDemandOnly(Activity activity, ISBannerSize size) {
        return new ISDemandOnlyBannerLayout(activity);
    }

    public static void loadISDemandOnlyBanner(Activity activity, ISDemandOnlyBannerLayout layout, String instanceId) {
        post(() -> {
            if (instanceId == null || instanceId.isEmpty() || layout.listener == null) return;
            demandOnlyBanners.put(instanceId, layout);
            layout.bannerView = new View(layout.getContext());
            layout.addView(layout.bannerView);
            layout.listener.onBannerAdLoaded(instanceId);
            layout.listener.onBannerAdShown(instanceId);
        });
    }

    public static void destroyISDemandOnlyBanner(String instanceId) {
        ISDemandOnlyBannerLayout layout = demandOnlyBanners.remove(instanceId);
        if (layout != null) layout.destroyed = true;
    }
}
