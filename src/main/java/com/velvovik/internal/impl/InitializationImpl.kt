package com.velvovik.internal.impl

import android.app.Activity
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.velvovik.internal.RemoteData
import com.velvovik.internal.content.AdRequest
import com.velvovik.internal.mediation.BannerMediation
import com.velvovik.internal.mediation.MediationGroup
import com.velvovik.internal.services.ContextService
import com.velvovik.internal.services.SdkConfig
import com.velvovik.sdk.base.AdExecutors
import com.jalnevo.vpn.activity.CheckInternetActivity
import core.AdInstance
import core.AdType
import core.AppPrefs
import core.CallbackList
import core.ConsentInfo
import core.ConsentPresenter
import core.ConsentUi
import core.Cooldown
import core.Initialization
import core.IpLookupTask
import core.Logger
import core.MediationRegistry
import core.PlacementType
import core.Sdk
import core.ShowCallback
import core.ShowCallbackImpl
import java.lang.ref.WeakReference
import java.util.Locale

internal class InitializationImpl(builder: InitializationBuilder) : Initialization {

    @Volatile
    var initialized = false
    var configStatus: String? = null
    var activeAd: AdInstance? = null
    var enabledPlacements = builder.enabledPlacements

    @JvmField
    var bannerSizeMap = HashMap<PlacementType, BannerMediation>()
    val initCallbacks = CallbackList(3, 0)
    val listeners = CallbackList(3, 0)
    val appId = builder.appId
    var remoteData = RemoteData()
    var interstitialMediation: MediationGroup
    var rewardedMediation: MediationGroup

    init {
        // Both groups start with the same empty price list
        val emptyPrices = FloatArray(0)
        interstitialMediation = MediationGroup(
            AdType.Interstitial, remoteData, emptyPrices, null
        )
        rewardedMediation = MediationGroup(
            AdType.Rewarded, remoteData, emptyPrices, null
        )

        builder.initCallback?.let { initCallbacks.add(it) }

        interstitialMediation.manager = this
        rewardedMediation.manager = this

        SdkConfig.instances[appId] = WeakReference(this)

        AdExecutors.postBackground(InitTask(this, 1, builder))
    }

    fun applyRemoteConfig(data: RemoteData?, configStatus: String?) {
        // A repeated non-null status is ignored so the same configuration is not applied twice; a
        // null status always passes.
        if (configStatus != null && configStatus == this.configStatus) return
        this.configStatus = configStatus
        if (data != null) {
            if (SdkConfig.logsEnabled) Log.println(
                Log.DEBUG,
                "CAS.AI",
                "Initialization: apply new remote configuration"
            )
            // In test mode the existing object is updated in place, so both mediation groups keep
            // the instance they were built with; otherwise the reference is replaced.
            if (SdkConfig.testMode) remoteData.update(data)
            else remoteData = data
        } else if (configStatus == "Connection failed") {
            // A failed connection with no data skips all config handling but still runs the
            // pending init callbacks when any are queued.
            if (initCallbacks.head != null) AdExecutors.postDelayed(0L, InitTask(this, 15))
            return
        }

        val config = remoteData
        if (config.loadTimeout > 0) {
            SdkConfig.configVersion = config.loadTimeout
        }

        val identity = SdkConfig.identity
        val ip = config.ip
        if (ip != null) {
            // A colon can only appear in an IPv6 address, so this splits the two families without
            // parsing.
            if (ip.contains(':')) identity.ipv6 = ip
            else identity.ipv4 = ip
        }
        if (config.countryIso3 == null) {
            val countryIso2 = config.countryIso2
            if (countryIso2 != null && countryIso2.isNotEmpty()) {
                try {
                    // Only checks that the code converts; the result is not kept
                    Locale("en", countryIso2).isO3Country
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
            // The identity sets are created lazily and only grow; entries from earlier configs are
            // kept and duplicates collapse.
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

        // The public IP lookup runs only when neither the config nor an earlier lookup supplied an
        // address.
        if (identity.ipv4 == null && identity.ipv6 == null) {
            try {
                AdExecutors.ioExecutor.execute(IpLookupTask(identity, 8))
            } catch (e: Throwable) {
                Logger.logError(e, "Call public API to find global IP: ")
            }
        }

        val settings = Sdk.settings as AdsSettingsImpl
        val application = (SdkConfig.contextService as ContextService).application
        if (application != null) {
            try {
                val prefs = AppPrefs.open(application)
                val editor = prefs.edit()
                // A remote value of -1 or less means "not set"; otherwise it wins and bit 1 of
                // remoteOverrides records that the remote value applied.
                if (config.bannerRefresh > -1) {
                    settings.bannerRefresh = config.bannerRefresh
                    settings.remoteOverrides = settings.remoteOverrides or 1
                    if (SdkConfig.logsEnabled) Log.println(
                        Log.DEBUG,
                        "CAS.AI",
                        "AdsSettings [Remote Settings] " +
                                "Banner Ads refresh interval changed to " + config.bannerRefresh + " sec"
                    )
                } else {
                    val current = settings.bannerRefresh
                    // A negative local value falls back to 30 seconds, so this branch always
                    // stores a value and the read from prefs below never runs.
                    val interval = if (current < 0) 30 else current
                    if (interval > -1) {
                        editor.putInt("pref_banner_refresh", interval)
                    } else {
                        settings.applyBannerRefresh(prefs.getInt("pref_banner_refresh", -1))
                    }
                }
                // Same pattern as banner refresh: a remote value sets bit 2, otherwise a local
                // value is saved or a saved one restored.
                if (config.interstitialInterval > -1) {
                    settings.interstitialInterval = config.interstitialInterval
                    settings.remoteOverrides = settings.remoteOverrides or 2
                    if (SdkConfig.logsEnabled) Log.println(
                        Log.DEBUG,
                        "CAS.AI",
                        "AdsSettings [Remote Settings] " +
                                "Interstitial Ads interval changed to " + config.interstitialInterval + " sec"
                    )
                } else {
                    val interval = settings.interstitialInterval
                    if (interval > -1) {
                        editor.putInt("pref_inter_interval", interval)
                    } else {
                        settings.interstitialInterval = prefs.getInt("pref_inter_interval", -1)
                    }
                }
                // Trial ad-free has no local persistence; only a remote value is applied, marked
                // with bit 4.
                if (config.trialAdFreeInterval > -1L) {
                    settings.trialAdFreeInterval = config.trialAdFreeInterval
                    settings.remoteOverrides = settings.remoteOverrides or 4
                    if (SdkConfig.logsEnabled) Log.println(
                        Log.DEBUG,
                        "CAS.AI",
                        "AdsSettings [Remote Settings] " +
                                "Trial Ad Free interval changed to " + config.trialAdFreeInterval + " sec"
                    )
                }
                val loadingMode = settings.loadingMode
                if (loadingMode > -1) {
                    editor.putInt("pref_load_mode", loadingMode)
                } else {
                    settings.loadingMode = prefs.getInt("pref_load_mode", -1)
                }
                // A value set in code is saved; when unset, the saved value is restored only if a
                // key exists, so an absent key leaves it null instead of false.
                var allowInter = settings.allowInterForRewarded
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
                // One editor collects all writes above and commits them once, asynchronously.
                editor.apply()
            } catch (e: Throwable) {
                Logger.logError(e, "Edit CAS Prefs failed: ")
            }
        }

        SdkConfig.sessionState.apply {
            // Mode 4 is replaced by the remote load mode only once; test mode adds bit 8 to
            // whatever mode came from the config.
            if (mode == 4) {
                mode = config.loadMode
                if (SdkConfig.testMode) mode = mode or 8
            }
            val lossPercent = config.lossPercent
            // Out-of-range percentages are ignored. Example: lossPercent 25 gives adFreeRate 0.75.
            if (lossPercent in 0..100) {
                adFreeRate = 1f - lossPercent / 100f
            }
            refresh()
        }

        val privacy = SdkConfig.privacy
        val privacyPolicyUrl = config.privacyPolicyUrl
        if (privacyPolicyUrl != null) {
            privacy.policyUrl = privacyPolicyUrl
        }
        val privacyFlags = config.privacyFlags
        // Bit 1 says the flag is present and bit 2 gives its value (1 when set, 2 when not); bits
        // 4 and 8 do the same for CCPA. Statuses already set locally (non-zero) are never
        // overwritten.
        if (privacy.gdprStatus == 0 && (privacyFlags and 1) == 1) {
            privacy.gdprStatus = if ((privacyFlags and 2) == 2) 1 else 2
        }
        if (privacy.ccpaStatus == 0 && (privacyFlags and 4) == 4) {
            privacy.ccpaStatus = if ((privacyFlags and 8) == 8) 1 else 2
        }

        val consentManager = SdkConfig.consentManager
        val consentStatus = config.consentStatus
        consentManager.status = consentStatus
        val state = consentManager.pendingFlow as ConsentInfo?
        if (state != null) {
            // The pending flow is cleared before use so it runs at most once per pending request.
            consentManager.pendingFlow = null
            if (state.shouldShow) {
                when (consentStatus) {
                    0 -> {
                        ConsentUi.showConsentForm(state.data)
                        consentManager.updateStatus(if (privacy.isCcpaActive) 5 else 4)
                    }

                    else -> {
                        if (SdkConfig.logsEnabled) Log.println(
                            Log.DEBUG,
                            "CAS.AI",
                            "Consent Flow: Presented automatically"
                        )

                        consentManager.presented = true
                        AdExecutors.postMain(ConsentPresenter(8, consentManager, state))
                    }
                }
            }
        }

        completeInit()
    }

    // Method to finalize initialization after config is applied
    fun completeInit() {
        // When the SDK asks to defer, this method runs later through task 19 and nothing here is
        // done now.
        if (SdkConfig.deferIfNeeded(InitTask(this, 19))) return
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
        // The network index also indexes the per-type eCPM arrays; shorter arrays just leave that
        // network unchanged.
        config.networks.forEachIndexed { index, networkItem ->
            val name = networkItem.networkName()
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
                mediationRegistry.adapters[name] = adapter
            }
            if (adapter == null) return@forEachIndexed
            // Index 0 is banner, 1 interstitial, 2 rewarded, matching adTypeECPM slots.
            for (i in 0..2) {
                val ecpmArray = when (i) {
                    0 -> config.ecpmBanner
                    1 -> config.ecpmInterstitial
                    2 -> config.ecpmRewarded
                    else -> null
                }
                if (ecpmArray != null && index < ecpmArray.size) {
                    // The higher floor is kept, so repeated configs never lower an adapter's eCPM.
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

        // Set only after adapters are attached and started, before the banner and fullscreen
        // groups take the config.
        initialized = true

        val sizesInUse = HashMap<PlacementType, BannerMediation>(bannerSizeMap.size)
        var mask = 0
        for ((type, banner) in bannerSizeMap) {
            // Bits are 1 banner, 2 interstitial, 4 rewarded, by the placement kind of each banner
            // entry.
            mask = mask or when (type.kind()) {
                PlacementType.BANNER -> 1
                PlacementType.INTERSTITIAL -> 2
                PlacementType.REWARDED -> 4
                else -> 0
            }
            sizesInUse[type] = banner.applyConfig(remoteData, remoteData.ecpmBanner)
        }
        // A new map replaces the old one, holding whatever each applyConfig returned.
        bannerSizeMap = sizesInUse
        if (mask != 0) {
            val prefs = SdkConfig.prefs()
            try {
                val stored = prefs.getInt("using_banner_size", 0)
                val newValue = stored or mask
                // The stored mask only gains bits; a write happens only when a new bit appears.
                if (stored != newValue) {
                    prefs.edit().putInt("using_banner_size", newValue).apply()
                }
            } catch (e: Throwable) {
                Logger.logError(e, "Save banner size: ")
            }
        }

        interstitialMediation = interstitialMediation.applyConfig(remoteData, remoteData.ecpmInterstitial)
        rewardedMediation = rewardedMediation.applyConfig(remoteData, remoteData.ecpmRewarded)

        // Adapter links on network items are dropped once groups are configured, so the config no
        // longer references adapters.
        remoteData.networks.forEach {
            it.adapter = null
        }

        // Queued init callbacks are delivered on a separate task, after initialization finished.
        if (initCallbacks.head != null) AdExecutors.postDelayed(0L, InitTask(this, 15))
    }

    override fun appIdentifier(): String {
        return appId
    }

    override fun listenerList(): CallbackList {
        return listeners
    }

    fun createConsentInfo(): ConsentInfo {
        val p = SdkConfig.privacy
        return ConsentInfo(
            configStatus,
            this,
            remoteData.countryIso2,
            p.policyUrl == "ccpa" || p.isCcpaActive
        )
    }

    override fun isAdAvailable(): Boolean {
        // Bit 2 of enabledPlacements enables interstitials; none is available while the cooldown
        // runs.
        if ((enabledPlacements and 2) != 2) return false
        if (Cooldown.remaining() > 0) return false

        val group = interstitialMediation
        val loadMode = Sdk.settings.loadingMode
        // An unset load mode counts as 2; in state 3 with mode 5 nothing is reported available.
        if (group.state == 3 && (if (loadMode >= 0) loadMode else 2) == 5) return false
        return activeAd != null
                || group.rewarded.next() != null
                || group.interstitial.next() != null
    }

    override fun showAd(activity: AppCompatActivity, listener: ShowCallback?) {
        showAd(0, activity, listener)
    }

    fun showAd(type: Int, activity: Activity, listener: ShowCallback?) {
        // Rejections are reported synchronously through notifyNotShown; the listener must be a
        // ShowCallbackImpl or the cast throws.
        if ((enabledPlacements and 2) != 2) {
            if (listener != null) (listener as ShowCallbackImpl).notifyNotShown()
            return
        }

        val interval = Cooldown.remaining()
        if (interval > 0) {
            if (listener != null) (listener as ShowCallbackImpl).notifyNotShown()
            return
        }

        val request = AdRequest(interstitialMediation, listener)
        request.requestType = type
        // The show itself runs as task 4 on the background executor; the request carries the type
        // and listener.
        AdExecutors.postBackground(InitTask(this, 4, request, activity))
    }

    override fun showRewardedAd(activity: CheckInternetActivity, listener: ShowCallbackImpl) {
        // Bit 4 enables rewarded ads; unlike interstitials no cooldown is checked here.
        if ((enabledPlacements and 4) != 4) {
            listener.notifyNotShown()
            return
        }

        val request = AdRequest(rewardedMediation, listener)
        AdExecutors.postBackground(InitTask(this, 4, request, activity))
    }

    override fun pauseTasks() {
        AdExecutors.postBackgroundTask(InitTask(this, 3))
    }

    override fun resumeTasks() {
        AdExecutors.postBackgroundTask(InitTask(this, 2))
    }
}
