/*
 * Implements the ad manager a builder creates. The constructor registers the instance and queues
 * background setup. applyRemoteConfig merges a fetched MediationConfig into shared SDK state
 * (identity, stored settings, analytics, privacy, consent) and then calls completeInit.
 * completeInit attaches mediation adapters, rebuilds the banner, interstitial and rewarded
 * requests with price floors, and sets initialized. The show, load and prepare methods check the
 * enabledPlacements bitmask and interval state, then hand work to background DeferredAction tasks
 * chosen by a numeric action code. Requests built before completeInit use an empty price list and
 * are replaced by floor-aware clones once the config is applied.
 */
package com.velvovik.internal.impl

import android.app.Activity
import android.util.Log
import app.core.AdCallback
import app.core.AdManager
import app.core.AdType
import app.core.IntUtils
import app.core.LastPageAd
import app.core.Logger
import app.core.ObserverList
import app.core.PendingConsent
import app.core.TaskRunnable
import app.core.TaskRunner
import com.velvovik.internal.MediationConfig
import com.velvovik.internal.content.AdShowController
import com.velvovik.internal.mediation.MediationRequest
import com.velvovik.internal.services.ContextService
import com.velvovik.internal.services.SdkConfig
import com.velvovik.sdk.base.AdExecutors
import core.ConsentInfo
import core.ConsentUi
import core.IntervalTracker
import core.MediationRegistry
import core.PlacementType
import core.Sdk
import java.lang.ref.WeakReference
import java.util.Locale

class InitializationImpl(builder: ManagerBuilderImpl) : AdManager {

    /**
     * Set only at the end of completeInit; volatile because show and availability checks may read
     * it from threads other than the one applying the config.
     */
    @Volatile
    @JvmField
    var initialized = false
    /**
     * Status of the last applied config; applyRemoteConfig returns early when a non-null status
     * repeats, so the same result is not applied twice.
     */
    var configStatus: String? = null
    @JvmField
    var activeAd: Any? = null
    /**
     * Placement bitmask from the builder: bit 2 gates interstitial and bit 4 gates rewarded in the
     * checks below; completeInit logs it in binary.
     */
    @JvmField
    var enabledPlacements = builder.flags
    @JvmField
    var lastPageAd: LastPageAd? = null

    /**
     * Requests keyed by placement; completeInit replaces the whole map with clones carrying banner
     * floors and uses the keys to build the stored size mask.
     */
    @JvmField
    var bannerSizeMap = HashMap<PlacementType, MediationRequest>()
    /**
     * Receives the post-initialization notification (action 15), which is posted only when this
     * list has a head.
     */
    @JvmField
    val initCallbacks = ObserverList(3, 0)
    @JvmField
    val listeners = ObserverList(3, 0)
    val appId = builder.managerId
    /**
     * Replaced by fetched data outside test mode; in test mode it is updated in place, so the
     * requests built in init keep seeing the same object.
     */
    @JvmField
    var remoteData = MediationConfig()
    @JvmField
    var interstitialMediation: MediationRequest
    @JvmField
    var rewardedMediation: MediationRequest

    init {
        // Both groups start with the same empty price list
        val emptyPrices = FloatArray(0)
        // Both groups hold this remoteData reference until completeInit swaps them for clones
        // built with the real floors.
        interstitialMediation = MediationRequest(
            AdType.Interstitial, remoteData, emptyPrices, null
        )
        rewardedMediation = MediationRequest(
            AdType.Rewarded, remoteData, emptyPrices, null
        )

        builder.listener?.let { initCallbacks.add(it) }

        // Back-reference set after construction so each request can reach this manager.
        interstitialMediation.manager = this
        rewardedMediation.manager = this

        // Held weakly, so this registry keyed by appId does not by itself keep the manager alive.
        SdkConfig.instances[appId] = WeakReference(this)

        // Setup continues off the calling thread; the builder is handed to action 1 along with
        // this instance.
        AdExecutors.postBackground(DeferredAction(this, 1, builder))
    }

    /**
     * Merges fetched remote data into shared state, then finishes initialization. A null data with
     * a status other than "Connection failed" still runs the full path using the current
     * remoteData.
     */
    fun applyRemoteConfig(data: MediationConfig?, configStatus: String?) {
        if (configStatus != null && configStatus == this.configStatus) return
        this.configStatus = configStatus
        if (data != null) {
            if (SdkConfig.debugMode) Log.println(
                Log.DEBUG,
                "CAS.AI",
                "Initialization: apply new remote configuration"
            )
            if (SdkConfig.testMode) remoteData.update(data)
            else remoteData = data
        } else if (configStatus == "Connection failed") {
            // On connection failure the listeners are still notified, but completeInit is skipped,
            // so initialized stays false.
            if (initCallbacks.head != null) AdExecutors.post(java.util.concurrent.FutureTask(DeferredAction(this, 15)))
            return
        }

        val config = remoteData
        // Only positive timeouts override the shared value; zero or negative keeps the existing
        // timeout.
        if (config.loadTimeout > 0) {
            SdkConfig.loadTimeout = config.loadTimeout
        }

        val identity = SdkConfig.identity
        val ip = config.ip
        if (ip != null) {
            if (ip.contains(':')) identity.ipv6 = ip
            else identity.ipv4 = ip
        }
        if (config.countryIso3 == null) {
            val countryIso2 = config.countryIso2
            if (countryIso2 != null && countryIso2.isNotEmpty()) {
                try {
                    // Locale turns the two-letter code into its three-letter form, for example
                    // "US" into "USA"; an unknown code throws and is logged, leaving countryIso3
                    // null.
                    config.countryIso3 = Locale("en", countryIso2).isO3Country
                } catch (e: Throwable) {
                    Logger.logError(e, "Convert Country ISO code 2 to 3: ")
                }
            }
        }
        val deviceId = config.deviceId
        if (deviceId != null) {
            identity.deviceId = deviceId
        }
        val bundleIds = config.bundleIds
        if (bundleIds != null) {
            // Identity sets are created lazily and then only added to, so repeated configs
            // accumulate entries rather than replacing them.
            if (identity.bundleIds == null) identity.bundleIds = HashSet()
            identity.bundleIds?.addAll(bundleIds)
        }
        val allowedAppIds = config.allowedAppIds
        if (allowedAppIds != null) {
            if (identity.appKeywords == null) identity.appKeywords = HashSet()
            identity.appKeywords?.addAll(allowedAppIds)
        }
        val blockedIds = config.blockedIds
        if (blockedIds != null) {
            if (identity.blockedIds == null) identity.blockedIds = HashSet()
            identity.blockedIds?.addAll(blockedIds)
        }

        // With no IP from the config or earlier, a background task (code 8) is started on the
        // identity; a rejected submission is logged, not thrown.
        if (identity.ipv4 == null && identity.ipv6 == null) {
            try {
                AdExecutors.executor.execute(TaskRunnable(identity, 8))
            } catch (e: Throwable) {
                Logger.logError(e, "Call public API to find global IP: ")
            }
        }

        val settings = Sdk.settings
        val application = (SdkConfig.contextService as ContextService).application
        if (application != null) {
            try {
                // All preference writes go through one editor committed by the single apply below;
                // a throw anywhere logs and skips the rest, including that apply.
                val prefs = IntUtils.getPrefs(application)
                val editor = prefs.edit()
                if (config.bannerRefresh > -1) {
                    settings.bannerRefresh = config.bannerRefresh
                    // remoteOverrides records which settings the server set: 1 banner refresh, 2
                    // interstitial interval, 4 trial ad-free interval.
                    settings.remoteOverrides = settings.remoteOverrides or 1
                    if (SdkConfig.debugMode) Log.println(
                        Log.DEBUG,
                        "CAS.AI",
                        "AdsSettings [Remote Settings] " +
                                "Banner Ads refresh interval changed to " + config.bannerRefresh + " sec"
                    )
                } else {
                    val current = settings.bannerRefresh
                    // With no remote value, the local refresh is stored, and a negative local
                    // value is stored as 30 seconds; for example current -1 writes 30.
                    val interval = if (current < 0) 30 else current
                    if (interval > -1) {
                        editor.putInt("pref_banner_refresh", interval)
                    } else {
                        settings.applyBannerRefresh(prefs.getInt("pref_banner_refresh", -1))
                    }
                }
                if (config.interstitialInterval > -1) {
                    settings.interstitialInterval = config.interstitialInterval
                    settings.remoteOverrides = settings.remoteOverrides or 2
                    if (SdkConfig.debugMode) Log.println(
                        Log.DEBUG,
                        "CAS.AI",
                        "AdsSettings [Remote Settings] " +
                                "Interstitial Ads interval changed to " + config.interstitialInterval + " sec"
                    )
                } else {
                    val interval = settings.interstitialInterval
                    // A local interval is saved; otherwise the stored value is restored,
                    // defaulting to -1 when none exists.
                    if (interval > -1) {
                        editor.putInt("pref_inter_interval", interval)
                    } else {
                        settings.interstitialInterval = prefs.getInt("pref_inter_interval", -1)
                    }
                }
                if (config.trialAdFreeInterval > -1L) {
                    settings.trialAdFreeInterval = config.trialAdFreeInterval
                    settings.remoteOverrides = settings.remoteOverrides or 4
                    if (SdkConfig.debugMode) Log.println(
                        Log.DEBUG,
                        "CAS.AI",
                        "AdsSettings [Remote Settings] " +
                                "Trial Ad Free interval changed to " + config.trialAdFreeInterval + " sec"
                    )
                }
                val loadingMode = settings.loadingMode
                // Same save-or-restore pattern as the interstitial interval: a set local mode is
                // persisted, an unset one is read back.
                if (loadingMode > -1) {
                    editor.putInt("pref_load_mode", loadingMode)
                } else {
                    settings.loadingMode = prefs.getInt("pref_load_mode", -1)
                }
                var allowInter = settings.allowInterForRewarded
                // Three cases: a local value is saved; otherwise a stored value is restored if the
                // key exists; otherwise the setting stays null.
                if (allowInter == null) {
                    allowInter = if (prefs.contains("pref_allow_inter_for_rew")) {
                        prefs.getBoolean("pref_allow_inter_for_rew", false)
                    } else {
                        null
                    }
                } else {
                    editor.putBoolean("pref_allow_inter_for_rew", allowInter)
                }
                if (allowInter != null) {
                    settings.allowInterForRewarded = allowInter
                }
                editor.apply()
            } catch (e: Throwable) {
                Logger.logError(e, "Edit CAS Prefs failed: ")
            }
        }

        SdkConfig.analytics.apply {
            // The analytics flags are replaced only while they equal 4; test mode then adds bit 8.
            if (flags == 4) {
                flags = config.loadMode
                if (SdkConfig.testMode) flags = flags or 8
            }
            val lossPercent = config.lossPercent
            // Out-of-range percentages are ignored. Example: lossPercent 25 gives priceMultiplier 0.75.
            if (lossPercent in 0..100) {
                priceMultiplier = 1f - lossPercent / 100f
            }
            refresh()
        }

        val privacy = SdkConfig.settings
        privacy.countryCode = config.countryIso2
        val privacyPolicyUrl = config.privacyPolicyUrl
        if (privacyPolicyUrl != null) {
            privacy.ccpaRegion = privacyPolicyUrl
        }
        val privacyFlags = config.privacyFlags
        // Status is filled only while still 0 and bit 1 is set; bit 2 picks 1 over 2. For example
        // flags 3 gives gdprStatus 1, flags 1 gives 2.
        if (privacy.gdprStatus == 0 && (privacyFlags and 1) == 1) {
            privacy.gdprStatus = if ((privacyFlags and 2) == 2) 1 else 2
        }
        // Same rule with bits 4 and 8; for example flags 5 leaves gdpr at 2 and sets ccpaStatus 2.
        if (privacy.ccpaStatus == 0 && (privacyFlags and 4) == 4) {
            privacy.ccpaStatus = if ((privacyFlags and 8) == 8) 1 else 2
        }

        val consentManager = SdkConfig.consentFlow
        val consentStatus = config.consentStatus
        consentManager.status = consentStatus
        val state = consentManager.callback as PendingConsent?
        if (state != null) {
            // The pending request is cleared before acting on it, so it is handled at most once
            // even if another config arrives.
            consentManager.callback = null
            if (state.shouldShow) {
                when (consentStatus) {
                    0 -> {
                        ConsentUi.showConsentForm(state.data)
                        // Finishes the flow right after showing the form, with 5 when CCPA is
                        // active and 4 otherwise.
                        consentManager.finish(if (privacy.isCcpaActive) 5 else 4)
                    }

                    else -> {
                        if (SdkConfig.debugMode) Log.println(
                            Log.DEBUG,
                            "CAS.AI",
                            "Consent Flow: Presented automatically"
                        )

                        consentManager.scheduled = true
                        // Any non-zero consent status defers the flow to a posted task (code 8)
                        // and marks it scheduled.
                        AdExecutors.post(TaskRunner(8, consentManager, state))
                    }
                }
            }
        }

        completeInit()
    }

    // Method to finalize initialization after config is applied
    fun completeInit() {
        if (SdkConfig.postponeIfNeeded(DeferredAction(this, 19))) return
        if (SdkConfig.testMode) {
            Log.println(
                Log.ERROR,
                "CAS.AI",
                "Initialization [3.5.2] " +
                        "complete in TEST AD MODE for enabled placements: " +
                        enabledPlacements.toString(2) +
                        "\n!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!\nMake sure you replace these test ad mode to FALSE before publishing your app.\n!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!"
            )
        } else {
            Log.println(
                Log.DEBUG,
                "CAS.AI",
                "Initialization [3.5.2] " +
                        "complete with id: " +
                        appId +
                        " for enabled placements: " +
                        enabledPlacements.toString(2) +
                        " in " +
                        remoteData.countryIso2
            )
        }

        val config = remoteData
        config.completed = true

        val mediationRegistry = SdkConfig.mediationRegistry
        // A network's position in config.networks is also its index into the per-type eCPM arrays.
        config.networks.forEachIndexed { index, networkItem ->
            val name = networkItem.getNet()
            var adapter = mediationRegistry.adapters[name]
            // A missing entry means the adapter was not looked up yet; a null entry means it is unavailable
            if (adapter == null && !mediationRegistry.adapters.containsKey(name)) {
                adapter = try {
                    MediationRegistry.createAdapter(name)
                } catch (e: NoClassDefFoundError) {
                    null
                } catch (e: ClassNotFoundException) {
                    null
                } catch (e: Throwable) {
                    null
                }
                // Caches the lookup result, including null, so a failed adapter class load is not
                // retried for the same name.
                mediationRegistry.adapters[name] = adapter
            }
            if (adapter == null) return@forEachIndexed
            for (i in 0..2) {
                val ecpmArray = when (i) {
                    0 -> config.ecpmBanner
                    1 -> config.ecpmInterstitial
                    2 -> config.ecpmRewarded
                    else -> null
                }
                if (ecpmArray != null && index < ecpmArray.size) {
                    // Keeps the higher eCPM per type (0 banner, 1 interstitial, 2 rewarded); for
                    // example config 2.5 against adapter 1.0 leaves 2.5. Arrays shorter than the
                    // index are skipped.
                    adapter.adTypeECPM[i] = maxOf(ecpmArray[index], adapter.adTypeECPM[i])
                }
            }
            MediationRegistry.attachNetwork(networkItem, config, adapter)
        }

        // Early-init adapters start only after all networks are attached
        for ((_, adapter) in mediationRegistry.adapters) {
            if (adapter != null && adapter.isEarlyInit()) {
                adapter.initialize()
            }
        }

        // Set after adapters are attached and started but before the requests are rebuilt below.
        initialized = true

        val sizesInUse = HashMap<PlacementType, MediationRequest>(bannerSizeMap.size)
        var mask = 0
        for ((type, banner) in bannerSizeMap) {
            // Each placement kind adds one bit; for example a banner and an interstitial key give
            // mask 3.
            mask = mask or when (type.kind()) {
                PlacementType.BANNER -> 1
                PlacementType.INTERSTITIAL -> 2
                PlacementType.REWARDED -> 4
                else -> 0
            }
            // Every entry is cloned with the banner eCPM floors, whatever its placement kind.
            sizesInUse[type] = banner.cloneWithFloors(remoteData, remoteData.ecpmBanner)
        }
        // A new map replaces the old one, holding whatever each cloneWithFloors returned.
        bannerSizeMap = sizesInUse
        if (mask != 0) {
            val prefs = SdkConfig.prefs()
            try {
                val stored = prefs.getInt("using_banner_size", 0)
                // Bits are only added, never cleared; for example stored 1 and mask 2 writes 3,
                // while stored 3 and mask 1 writes nothing.
                val newValue = stored or mask
                if (stored != newValue) {
                    prefs.edit().putInt("using_banner_size", newValue).apply()
                }
            } catch (e: Throwable) {
                Logger.logError(e, "Save banner size: ")
            }
        }

        // New clones replace the groups that isAdAvailable and the show methods read from this
        // point on.
        interstitialMediation = interstitialMediation.cloneWithFloors(remoteData, remoteData.ecpmInterstitial)
        rewardedMediation = rewardedMediation.cloneWithFloors(remoteData, remoteData.ecpmRewarded)

        // Drops adapter references from the config entries once the adapters are attached and kept
        // in the registry.
        remoteData.networks.forEach {
            it.adapter = null
        }

        if (initCallbacks.head != null) AdExecutors.post(java.util.concurrent.FutureTask(DeferredAction(this, 15)))
    }

    override fun appIdentifier(): String {
        return appId
    }

    override fun listenerList(): ObserverList {
        return listeners
    }

    /**
     * Consent is marked as CCPA when either the stored region string equals "ccpa" or the settings
     * report CCPA active.
     */
    fun createConsentInfo(): ConsentInfo {
        val settings = SdkConfig.settings
        return ConsentInfo(
            configStatus,
            this,
            remoteData.countryIso2,
            settings.ccpaRegion == "ccpa" || settings.isCcpaActive
        )
    }

    /**
     * Reports interstitial readiness: false if the placement is disabled, a delay is pending, or
     * the group has status 3 while the load mode (2 when unset) is 5.
     */
    override fun isAdAvailable(): Boolean {
        if ((enabledPlacements and 2) != 2) return false
        if (IntervalTracker.getInterstitialDelay() > 0) return false

        val group = interstitialMediation
        val loadMode = Sdk.settings.loadingMode
        if (group.status.toInt() == 3 && (if (loadMode >= 0) loadMode else 2) == 5) return false
        return activeAd != null
                || group.biddingRequest.findReadyAd() != null
                || group.waterfallRequest.findReadyAgent() != null
    }

    override fun showAd(activity: Activity, listener: AdCallback?) {
        showAd(0, activity, listener)
    }

    /**
     * type becomes the controller's showAttempts; the public overload passes 0.
     */
    fun showAd(type: Int, activity: Activity, listener: AdCallback?) {
        // Rejections are reported synchronously through the listener's notifyNotShown.
        if ((enabledPlacements and 2) != 2) {
            listener?.notifyNotShown()
            return
        }

        val interval = IntervalTracker.getInterstitialDelay()
        if (interval > 0) {
            listener?.notifyNotShown()
            return
        }

        val request = AdShowController(interstitialMediation, listener)
        request.showAttempts = type
        // The show itself runs later as action 4 in the background with the activity; after the
        // checks above, the outcome reaches the listener from that task.
        AdExecutors.postBackground(DeferredAction(this, 4, request, activity, 0))
    }

    /**
     * Unlike interstitials, no interval delay is checked; only the rewarded placement bit is.
     */
    override fun showRewardedAd(activity: Activity, listener: AdCallback?) {
        if ((enabledPlacements and 4) != 4) {
            listener?.notifyNotShown()
            return
        }

        val request = AdShowController(rewardedMediation, listener)
        AdExecutors.postBackground(DeferredAction(this, 4, request, activity, 0))
    }

    override fun loadRewarded() {
        // Loading runs as background task 3, and prepare uses task 2; both return immediately.
        AdExecutors.postBackgroundTask(DeferredAction(this, 3))
    }

    override fun prepare() {
        AdExecutors.postBackgroundTask(DeferredAction(this, 2))
    }
}
