/*
 * Static state shared by the whole SDK: flags, the context service, the privacy and identity
 * holders, the adapter registry and the queue of work held back during consent. Most helpers reach
 * the Android context through contextService cast to ContextService. The default instance has no
 * application or activity, so those helpers throw until setContextService installs a working one.
 * postponeIfNeeded and onConsentUpdated form a pair: the first queues tasks while the consent flow
 * is scheduled, and the second releases them.
 */
package com.velvovik.internal.services;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvovik.internal.consent.ConsentFlow;
import com.velvovik.mediation.MediationCore;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import app.core.NetworkHelper;
import core.CacheStats;
import core.HttpDownloader;
import core.ImageDispatcher;
import core.ImageLoader;
import core.LoaderExecutor;
import core.MediationRegistry;
import core.MemoryCache;
import core.TransformProvider;

/** The SDK's static state. */
public final class SdkConfig {

    public static boolean debugMode;
    public static boolean throwErrors;
    /**
     * Captured once, when the class is first loaded; a default handler installed later is not seen
     * here.
     */
    public static Thread.UncaughtExceptionHandler errorHandler = Thread.getDefaultUncaughtExceptionHandler();
    /** Set by the first manager: the application and the resumed activities. */
    public static MediationCore contextService = new ContextService(null, null);
    public static NetworkMonitor network = new NetworkHelper((android.app.Application) null);
    /** Base URL of the remote configuration; runs and tests point it at a local server (-Dsdk.configHost). */
    public static String configHost = System.getProperty("sdk.configHost", "http://localhost");
    /** Public IP lookup (TaskRunnable 8) when the configuration gives no address; runs and tests point it at a
     * local server (-Dsdk.ipLookupUrl). */
    public static String ipLookupUrl = System.getProperty("sdk.ipLookupUrl", "https://icanhazip.com/");
    public static int loadTimeout = 30000;
    public static boolean testMode;
    public static boolean demoFromList;
    public static boolean prefsLoaded;
    public static boolean disabled;
    public static boolean paused;
    public static long firstStartTime;
    public static int impressionDepth;
    public static long impressionRevenue;
    public static long bundleRevenue;
    public static ReturnAdHandler returnAd;
    public static final AnalyticsService analytics = new AnalyticsService();
    public static final ConsentSettings settings = new ConsentSettings();
    public static final ConsentFlow consentFlow = new ConsentFlow();
    public static final AppIdentity identity = new AppIdentity();
    public static final MediationRegistry mediationRegistry = new MediationRegistry();
    public static final HashMap<String, WeakReference<?>> instances = new HashMap<>();
    public static final HashMap<String, String> extras = new HashMap<>();
    public static final ArrayList<Runnable> postponed = new ArrayList<>();
    /** Devices that get test ads (their AppIdentity.deviceId). */
    public static final java.util.HashSet<String> testDevices = new java.util.HashSet<>();
    /**
     * US symbols keep '.' as the decimal separator on any device locale. Values get two to six
     * decimals, so 2 gives "2.00" and 1.23456789 gives "1.234568".
     */
    public static final DecimalFormat priceFormat = new DecimalFormat("0.00####", DecimalFormatSymbols.getInstance(Locale.US));

    /**
     * The installed core must be a ContextService, since getImageLoader, prefs, onActivityResumed
     * and MediationCache cast it.
     */
    public static void setContextService(MediationCore core) {
        contextService = core;
    }

    /** The shared image loader, built from the SDK's context on first use. */
    public static ImageLoader getImageLoader() {
        // Locking on ImageLoader.class makes the check and the creation one step, so concurrent
        // first calls build a single loader. The application context is used so the cached loader
        // holds no activity.
        synchronized (ImageLoader.class) {
            if (ImageLoader.instance == null) {
                Context context = ((ContextService) contextService).getContext().getApplicationContext();
                MemoryCache cache = new MemoryCache(context);
                CacheStats stats = new CacheStats(cache);
                ImageDispatcher dispatcher = new ImageDispatcher(context, new LoaderExecutor(), ImageLoader.handler,
                        new HttpDownloader(context), cache, stats);
                ImageLoader.instance = new ImageLoader(context, dispatcher, cache, TransformProvider.identity, stats);
            }
            return ImageLoader.instance;
        }
    }

    public static String getExtra(String key) {
        return extras.get(key);
    }

    /**
     * Needs a usable context; with the default service this throws IllegalStateException.
     */
    public static SharedPreferences prefs() {
        Context context = ((ContextService) contextService).getContext();
        return app.core.IntUtils.getPrefs(context);
    }

    public static boolean isPaused() {
        return paused;
    }

    public static int getBannerDelay() {
        return 0;
    }

    /** Work that needs ads is held back while the consent flow is on screen. */
    public static boolean postponeIfNeeded(Runnable task) {
        synchronized (postponed) {
            // False tells the caller to run the task itself. True means the task is queued, once
            // per equal task, until onConsentUpdated.
            if (!consentFlow.scheduled) return false;
            if (!postponed.contains(task)) postponed.add(task);
            return true;
        }
    }

    /** An activity resumed (TaskRunner 10): a consent form that waited for one is presented now. */
    public static void onActivityResumed() {
        Object pending = consentFlow.target;
        if (!(pending instanceof com.velvovik.internal.consent.ConsentPresenter)) return;
        com.velvovik.internal.consent.ConsentPresenter presenter = (com.velvovik.internal.consent.ConsentPresenter) pending;
        // A GDPR dialog whose dialog object already exists is left alone, so a later resume does
        // not present it again.
        if (presenter instanceof com.velvovik.internal.consent.GdprConsentDialog
                && ((com.velvovik.internal.consent.GdprConsentDialog) presenter).dialog != null) return;
        android.app.Activity activity = ((ContextService) contextService).getActivity();
        // Without a live activity the presenter stays in consentFlow.target and is tried again on
        // the next resume.
        if (activity == null) return;
        presenter.activity = activity;
        com.velvovik.sdk.base.AdExecutors.post(presenter);
    }

    public static void onConsentUpdated() {
        ArrayList<Runnable> tasks;
        synchronized (postponed) {
            // The queue is copied and emptied under the lock, then posted outside it. Tasks queued
            // meanwhile wait for the next update instead of being run twice.
            tasks = new ArrayList<>(postponed);
            postponed.clear();
        }
        for (Runnable task : tasks) com.velvovik.sdk.base.AdExecutors.postBackground(task);
    }
}
