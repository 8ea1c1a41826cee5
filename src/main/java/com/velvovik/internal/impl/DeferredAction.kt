/*
 * Runs one deferred step against either an initialization manager (`action` 0) or a mediation
 * request (any other `action`). Which step runs is chosen by the byte `actionCode`, and
 * `payload`/`extra` carry its arguments. `call()` covers the steps that return a value: notifying
 * the queued init listeners, and releasing a payload. `run()` covers everything else. For requests
 * that means disposing, loading, or reporting a close or show failure. For managers it means the
 * full setup, restarting interstitial and rewarded requests, toggling ad formats, and managing
 * `SdkConfig.returnAd`. Much of the state involved is held in the process-wide `SdkConfig`.
 */
package com.velvovik.internal.impl

import android.app.Activity
import android.os.Build
import android.util.Log
import app.core.AdCallback
import app.core.AdType
import app.core.ConfigLoader
import app.core.InitListener
import app.core.JsonParser
import app.core.LastPageAd
import app.core.Logger
import app.core.IntUtils
import app.core.NetworkHelper
import app.core.StringDecoder
import com.velvovik.internal.ConfigRequest
import com.velvovik.internal.MediationConfig
import com.velvovik.internal.bidding.BiddingUtils
import com.velvovik.internal.content.AdContentTracker
import com.velvovik.internal.content.AdShowController
import com.velvovik.internal.services.ContextService
import com.velvovik.internal.services.ReturnAdHandler
import com.velvovik.internal.services.SdkConfig
import com.velvovik.mediation.MediationCache
import java.util.concurrent.Callable

/**
 * Runs the step selected by [actionCode] on an initialization ([action] 0)
 * or on a mediation request (any other [action]).
 */
class DeferredAction(
    @JvmField val target: Any,
    @JvmField val actionCode: Byte,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
    @JvmField var action: Int
) : Runnable, Callable<Any?> {

    /**
     * Initialization form: `action` is 0 and `extra` is null.
     */
    constructor(manager: InitializationImpl, actionCode: Byte, payload: Any? = null) :
            this(manager, actionCode, payload, null, 0)

    /**
     * Mediation form: `action` is 1 and `extra` is null.
     */
    constructor(request: MediationCache, actionCode: Byte, payload: Any? = null) :
            this(request, actionCode, payload, null, 1)

    /**
     * Returns `Unit` for any initialization action. For a request it returns true only after code
     * 22 released a non-null payload, and false otherwise.
     */
    override fun call(): Any? {
        if (action == 0) {
            if (actionCode == 15.toByte()) {
                val manager = target as InitializationImpl
                val pc = manager.createConsentInfo()
                val callbacks = manager.initCallbacks
                var node = callbacks.head
                // Walks the listener list from `callbacks.head`. `next` is read before each
                // listener runs, and a throwing listener is ignored, so every queued listener is
                // called once.
                while (node != null) {
                    val nextCallback = node.next
                    try {
                        (node.value as InitListener).onInitialized(pc)
                    } catch (e1: Throwable) {
                    }
                    node = nextCallback
                }
                // After "Connection failed" the queued listeners stay on initCallbacks; any other result
                // clears them.
                if (pc.message != "Connection failed") {
                    callbacks.head = null
                }
            }
            return Unit
        } else {
            // A null payload skips the release and the method returns false.
            if (actionCode == 22.toByte() && payload != null) {
                val req = target as MediationCache
                req.release(payload)
                return true
            }
        }
        return false
    }

    override fun run() {
        // Success returns early. Any failure falls through to logWarning with the action code and the
        // exception.
        if (action != 0) {
            var failure: Throwable? = null
            // Code 0 disposes the request's ad.
            if (actionCode == 0.toByte()) {
                try {
                    val req = target as MediationCache
                    req.disposeAd()
                    return
                } catch (e1: Throwable) {
                    failure = e1
                }
            } else if (actionCode == 4.toByte()) {
                try {
                    val api = payload as AdContentTracker
                    val req = target as MediationCache
                    api.onAdClosed(req)
                    return
                } catch (e1: Throwable) {
                    failure = e1
                }
            } else if (actionCode == 11.toByte()) {
                try {
                    val req = target as MediationCache
                    req.loadAd()
                    return
                } catch (e1: Throwable) {
                    // If loadAd throws, failLoad is tried with the error text, and only a second
                    // failure reaches logWarning.
                    try {
                        val req = target as MediationCache
                        req.failLoad(
                            0,
                            360000,
                            e1.toString()
                        )
                        return
                    } catch (e2: Throwable) {
                        failure = e2
                    }
                }
            } else {
                try {
                    // Any other request code returns without work, except code 12. Code 12 needs a
                    // tracker in `payload` and a `Throwable` in `extra`, and a failed cast there
                    // reaches `logWarning`.
                    if (actionCode == 12.toByte()) {
                        val api = payload as AdContentTracker
                        val req = target as MediationCache
                        api.onAdShowFailed(req, extra as Throwable)
                    }
                    return
                } catch (e1: Throwable) {
                    failure = e1
                }
            }
            val req = target as MediationCache
            req.logWarning("Action " + actionCode.toInt() + " exception: " + failure)
        } else if (actionCode == 1.toByte()) {
            val manager = target as InitializationImpl
            val mb = payload as ManagerBuilderImpl
            // Builder extras are merged into SdkConfig.extras, and duplicate keys take the builder's value.
            if (mb.extras.isNotEmpty()) {
                val targetExtras = SdkConfig.extras
                for ((k, v) in mb.extras) {
                    targetExtras.put(k, v)
                }
            }

            val mediator = mb.mediator
            // A builder mediator replaces the context service before `SdkConfig.contextService` is
            // read on the next line. The service must be a `ContextService`.
            if (mediator != null) SdkConfig.setContextService(mediator)

            val context = (SdkConfig.contextService as ContextService).getContext()
            // A new `NetworkHelper` is built only when the current one has no connectivity
            // manager. If building fails, the error is logged and the old helper stays.
            if (SdkConfig.network.getConnectivityManager() == null) {
                try {
                    SdkConfig.network = NetworkHelper(context.applicationContext as android.app.Application)
                } catch (e1: Throwable) {
                    Logger.error(e1, "NetworkStateManager: ")
                }
            }
            // The SdkConfig.prefsLoaded guard makes the prefs and demo setup run once per process, even when several
            // managers initialize.
            if (!SdkConfig.prefsLoaded) {
                SdkConfig.prefsLoaded = true
                SdkConfig.testMode = mb.demoMode

                val identity = SdkConfig.identity
                identity.init(context)

                // Demo mode also turns on when the device id is listed in SdkConfig.testDevices;
                // SdkConfig.demoFromList records that source.
                if (!SdkConfig.testMode) {
                    val deviceId = identity.deviceId
                    if (deviceId != null && deviceId in SdkConfig.testDevices) {
                        SdkConfig.testMode = true
                        SdkConfig.demoFromList = true
                    }
                }
                try {
                    val pref = IntUtils.getPrefs(context)
                    val editor = pref.edit()

                    val atTime = System.currentTimeMillis()
                    val prefsDevTime = pref.getLong("pref_timestamp", 0L)
                    SdkConfig.firstStartTime = prefsDevTime
                    // The stored first-start time is kept unless it is missing (0) or later than
                    // now. For example, stored 5000 with now 3000 gives 3000, and 3000 is saved.
                    if (prefsDevTime == 0L || atTime < prefsDevTime) {
                        SdkConfig.firstStartTime = atTime
                        editor.putLong("pref_timestamp", atTime)
                    }

                    // Adds the high 32 bits on API 28+. For example, versionCode = 0x0000000200000005
                    // gives 5 below 28 and 7 from 28 on.
                    var configVersion = identity.versionCode.toInt()
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                        configVersion += (identity.versionCode shr 32).toInt()

                    val prevVersion = pref.getInt("prefs_version", -1)
                    // A saved version that differs from the current one clears the six cached
                    // setting keys and saves the new version. For example, 5 against 7 clears them
                    // and saves 7. On a first run (-1), only the version is written.
                    if (prevVersion > -1) {
                        if (prevVersion != configVersion) {
                            editor.remove("using_banner_size")
                            editor.remove("using_ad_formats")
                            editor.remove("pref_load_mode")
                            editor.remove("pref_inter_interval")
                            editor.remove("pref_banner_refresh")
                            editor.remove("pref_allow_inter_for_rew")
                            editor.putInt("prefs_version", configVersion)
                        }
                    } else {
                        editor.putInt("prefs_version", configVersion)
                    }

                    // The saved values are used only when their keys exist; otherwise the current
                    // `SdkConfig` values stay.
                    SdkConfig.impressionDepth = pref.getInt(
                        "prefs_impression_depth",
                        SdkConfig.impressionDepth
                    )
                    SdkConfig.impressionRevenue = pref.getLong("prefs_impression_revenue", SdkConfig.impressionRevenue)
                    SdkConfig.bundleRevenue =
                        pref.getLong("impression_revenue_bundle", SdkConfig.bundleRevenue)
                    SdkConfig.settings.load(pref, editor)

                    // All edits are applied together. An exception earlier in the block skips this
                    // line, so none of them are written.
                    editor.apply()
                } catch (error: Throwable) {
                    Logger.error(error, "Edit CAS Prefs failed: ")
                }
            }

            val appContext = (SdkConfig.contextService as ContextService).getContext().applicationContext
            val configKey = StringDecoder.describeKey(manager)
            // The cached config is used if present, otherwise the default one; `cfg` may still end
            // up null.
            val cfg = ConfigLoader.loadCached(appContext, configKey) ?: ConfigLoader.loadDefault(appContext, configKey)

            // Test mode builds its own config and uses the loaded one only through `update`.
            if (SdkConfig.testMode) {
                if (SdkConfig.debugMode) Log.println(
                    Log.DEBUG,
                    "CAS.AI",
                    "Initialization [DEMO] Ad configuration applied for Test only"
                )

                val testJson = SdkConfig.getExtra("testMediationData")
                // With no `testMediationData` extra, or a parse that yields null, an empty
                // `MediationConfig` is used.
                var config = if (testJson != null)
                    JsonParser().parse(MediationConfig::class.java, testJson) as MediationConfig?
                else null
                if (config == null) config = MediationConfig()
                // A fixed AdMob app id is filled in only when the config has none.
                if (config.admobAppId == null)
                    config.admobAppId = "ca-app-pub-3940256099942544~3347511713"

                // Descending demo values: a size of 3 gives 0.003, 0.002 and 0.001. One array is
                // shared by ecpmBanner, ecpmInterstitial and ecpmRewarded.
                val fSize = config.networks.size
                val values = FloatArray(fSize) { i ->
                    (fSize - i) / 1000f
                }
                config.ecpmBanner = values
                config.ecpmInterstitial = values
                config.ecpmRewarded = values
                manager.remoteData = config
                if (cfg != null) config.update(cfg)

                // `lastPageAd` is created only when absent, and kept only when its `value()` is
                // non-empty.
                if (manager.lastPageAd == null) {
                    val info = LastPageAd()
                    manager.lastPageAd = if (info.value().isEmpty()) null else info
                }
                // Without a '.' in manager.appId, initialization completes at once with no network request.
                if (!manager.appId.contains('.')) {
                    manager.applyRemoteConfig(null, null)
                    return
                }
            } else if (cfg != null) {
                manager.remoteData = cfg
                // A cached config with cacheValid set is applied directly, and the request is skipped.
                if (cfg.cacheValid) {
                    if (SdkConfig.debugMode) Log.println(
                        Log.DEBUG,
                        "CAS.AI",
                        "Initialization: remote configuration applied from cache"
                    )
                    manager.applyRemoteConfig(cfg, null)
                    return
                }
            } else {
                // With no cached or default config, an empty config becomes `remoteData`, while
                // `cfg` stays null for `ConfigRequest`.
                manager.remoteData = MediationConfig()
            }

            try {
                // The request runs synchronously on this thread. If it throws, the cached config
                // is applied with the "Verification failed" message instead.
                ConfigRequest(appContext, manager, cfg).run()
            } catch (cause: Throwable) {
                manager.applyRemoteConfig(cfg, "Verification failed")
            }

        } else if (actionCode == 2.toByte()) {
            // Codes 2 and 3 follow the same pattern for interstitial and rewarded requests.
            val request = (target as InitializationImpl).interstitialMediation
            // State 4 is kept; any other state resets to 0 before startRequest().
            if (request.status != 4.toByte()) {
                request.status = 0
            }

            request.startRequest()
        } else if (actionCode == 3.toByte()) {
            val request = (target as InitializationImpl).rewardedMediation
            if (request.status != 4.toByte()) {
                request.status = 0
            }

            request.startRequest()
        } else if (actionCode == 4.toByte()) {
            // Code 4 shows the controller in `payload` on the activity in `extra`.
            val wrapper = payload as AdShowController
            val activity = extra as Activity
            wrapper.show(activity)
        } else if (actionCode == 7.toByte()) {
            val manager = target as InitializationImpl
            val adType = payload as AdType
            val enable = extra as Boolean
            // `flag` is a bit: here 1 is banners, 2 interstitial and 4 rewarded. Enabling ORs the
            // bit in, saves the mask under `using_ad_formats`, and starts requests for that
            // format. Disabling only clears the bit: with 7, disabling 2 gives 5. That change is
            // not saved, and running requests are not stopped.
            val type = adType.flag
            if (enable) {
                manager.enabledPlacements = manager.enabledPlacements or type
                SdkConfig.prefs().edit().putInt("using_ad_formats", manager.enabledPlacements).apply()

                if (type == 1) {
                    for ((_, request) in manager.bannerSizeMap) {
                        request.startRequest()
                    }
                } else if (type == 2) {
                    manager.interstitialMediation.autoRequest()
                } else if (type == 4) {
                    manager.rewardedMediation.autoRequest()
                }
            } else {
                manager.enabledPlacements = manager.enabledPlacements and type.inv()
            }
        } else if (actionCode == 11.toByte()) {
            BiddingUtils.throwClassCast(payload!!)
            throw NullPointerException()
        } else if (actionCode == 16.toByte()) {
            val owner = target as InitializationImpl
            val callback = payload as AdCallback
            // Code 16 replaces any existing return-ad handler with one owned by this manager.
            SdkConfig.returnAd = ReturnAdHandler(owner, callback)
        } else if (actionCode == 17.toByte()) {
            val handler = SdkConfig.returnAd
            // Clears SdkConfig.returnAd only when it is empty, ownerless or owned by this manager, so one manager
            // cannot drop another's handler.
            if (handler == null || handler.getOwner() == null || handler.getOwner() == (target as InitializationImpl)) {
                SdkConfig.returnAd = null
            }
        } else if (actionCode == 18.toByte()) {
            // Code 18 marks the current handler to skip its next ad; it does nothing when no
            // handler is set.
            val callback = SdkConfig.returnAd
            if (callback != null) {
                callback.skipNext = true
            }
        } else if (actionCode == 19.toByte()) {
            (target as InitializationImpl).completeInit()
        }
    }
}
