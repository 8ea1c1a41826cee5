package com.velvovik.internal.impl

import android.app.Activity
import android.os.Build
import android.util.Log
import app.core.AdCallback
import app.core.AdTypeInfo
import app.core.ConfigLoader
import app.core.DemoSettings
import app.core.DeviceInfo
import app.core.InitListener
import app.core.JsonParser
import app.core.Logger
import app.core.PrefsUtils
import app.core.StringDecoder
import com.velvovik.internal.content.BaseContentWrapper
import com.velvovik.internal.content.FullScreenContentWrapper
import com.velvovik.internal.services.q
import com.jalnevo.vpn.MainApplication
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
     * Action 0 selects the initialization branches.
     */
    constructor(f: f, b: Byte, o: Any? = null) :
            this(f, b, o, null, 0)

    /**
     * Action 1 selects the mediation-request branches.
     */
    constructor(f: com.velvovik.mediation.f, b: Byte, o: Any? = null) :
            this(f, b, o, null, 1)

    override fun call(): Any? {
        val e = target
        val b = actionCode
        if (action == 0) {
            if (b == 15.toByte()) {
                val f = e as f
                val pc = f.k()
                val h = f.h
                var c = h.head
                while (c != null) {
                    // The next node is saved before the current one is handled, so one failing
                    // listener does not stop the walk.
                    val nextCallback = c.next
                    try {
                        c.value as InitListener
                        MainApplication.appContext
                    } catch (e1: Throwable) {
                    }
                    c = nextCallback
                }
                // After "Connection failed" the queued listeners stay on h; any other result
                // clears them.
                if (pc.message != "Connection failed") {
                    h.head = null
                }
            }
            return Unit
        } else {
            val c = payload
            if (b == 22.toByte() && c != null) {
                val req = e as com.velvovik.mediation.f
                req.O(c)
                return true
            }
        }
        return false
    }

    override fun run() {
        val d = extra
        val b = actionCode
        val e = target
        val c = payload
        // Success returns early. Any failure falls through to W with the action code and the
        // exception.
        if (action != 0) {
            var failure: Throwable? = null
            if (b == 0.toByte()) {
                try {
                    val req = e as com.velvovik.mediation.f
                    req.R()
                    return
                } catch (e1: Throwable) {
                    failure = e1
                }
            } else if (b == 4.toByte()) {
                try {
                    val api = c as BaseContentWrapper
                    val req = e as com.velvovik.mediation.f
                    api.d(req)
                    return
                } catch (e1: Throwable) {
                    failure = e1
                }
            } else if (b == 11.toByte()) {
                try {
                    val req = e as com.velvovik.mediation.f
                    req.Q()
                    return
                } catch (e1: Throwable) {
                    // If Q throws, H is tried with the error text, and only a second failure
                    // reaches W.
                    try {
                        val req = e as com.velvovik.mediation.f
                        req.H(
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
                // Codes other than 0, 4, 11 and 12 return without doing anything.
                try {
                    if (b == 12.toByte()) {
                        val api = c as BaseContentWrapper
                        val req = e as com.velvovik.mediation.f
                        api.b(req, d as Throwable)
                    }
                    return
                } catch (e1: Throwable) {
                    failure = e1
                }
            }
            val req = e as com.velvovik.mediation.f
            req.W("Action " + b.toInt() + " exception: " + failure)
        } else if (b == 1.toByte()) {
            val f = e as f
            val mb = c as ManagerBuilderImpl
            // Builder extras are merged into q.x, and duplicate keys take the builder's value.
            if (mb.extras.isNotEmpty()) {
                val targetExtras = q.x
                for ((k, v) in mb.extras) {
                    targetExtras.put(k, v)
                }
            }

            val mediator = mb.mediator
            if (mediator != null) q.a(mediator)

            val context = (q.h as com.velvovik.internal.services.d).b()
            if (q.i.c() == null) {
                try {
                    q.i = com.velvovik.internal.services.j(context, com.velvovik.sdk.base.a.a)
                } catch (e1: Throwable) {
                    Logger.error(e1, "NetworkStateManager: ")
                }
            }
            // The q.m guard makes the prefs and demo setup run once per process, even when several
            // managers initialize.
            if (!q.m) {
                q.m = true
                q.n = mb.demoMode

                val e = q.e
                e.b(mb, context)

                // Demo mode also turns on when e.g is listed in DemoSettings; q.o records that
                // source.
                if (!q.n) {
                    val g = e.g
                    if (g != null && g in DemoSettings.instance.ids) {
                        q.n = true
                        q.o = true
                    }
                }
                try {
                    val pref = PrefsUtils.getPreferences(context)
                    val editor = pref.edit()

                    val atTime = System.currentTimeMillis()
                    val prefsDevTime = q.e().getLong("pref_timestamp", 0L)
                    q.t = prefsDevTime
                    // Keeps the earliest timestamp. A stored value later than now is replaced with
                    // now.
                    if (prefsDevTime == 0L || atTime < prefsDevTime) {
                        q.t = atTime
                        editor.putLong("pref_timestamp", atTime)
                    }

                    // Adds the high 32 bits on API 28+. For example, e.c = 0x0000000200000005
                    // gives 5 below 28 and 7 from 28 on.
                    var configVersion = e.c.toInt()
                    if (Build.VERSION.SDK_INT >= 28)
                        configVersion += (e.c shr 32).toInt()

                    // A version change removes the cached ad-setting keys. The first run only
                    // stores the version.
                    val prevVersion = q.e().getInt("prefs_version", -1)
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

                    q.q = pref.getInt(
                        "prefs_impression_depth",
                        q.q
                    )
                    q.r = pref.getLong("prefs_impression_revenue", q.r)
                    q.s =
                        pref.getLong("impression_revenue_bundle", q.s)
                    q.d.e(pref, editor)

                    // One apply writes all edits above asynchronously.
                    editor.apply()
                } catch (error: Throwable) {
                    Logger.error(error, "Edit CAS Prefs failed: ")
                }
            }

            val context2 = (q.h as com.velvovik.internal.services.d).b().applicationContext
            val configKey = StringDecoder.describeKey(f)
            val cfg = ConfigLoader.loadCached(context2, configKey) ?: ConfigLoader.loadDefault(context2, configKey)

            if (q.n) {
                if (q.l) Log.println(
                    Log.DEBUG,
                    "CAS.AI",
                    "Initialization [DEMO] Ad configuration applied for Test only"
                )

                val testJson = q.c("testMediationData")
                var config = if (testJson != null)
                    JsonParser().parse(com.velvovik.internal.a::class.java, testJson) as com.velvovik.internal.a?
                else null
                if (config == null) config = com.velvovik.internal.a()
                if (config.h == null)
                    config.h = "ca-app-pub-3940256099942544~3347511713"

                // Descending demo values: a size of 3 gives 0.003, 0.002 and 0.001. One array is
                // shared by a, b and c.
                val fSize = config.d.size
                val values = FloatArray(fSize) { i ->
                    (fSize - i) / 1000f
                }
                config.a = values
                config.b = values
                config.c = values
                f.g = config
                if (cfg != null) config.b(cfg)

                if (f.k == null) {
                    val info = DeviceInfo()
                    f.k = if (info.value().isEmpty()) null else info
                }
                // Without a '.' in f.j, initialization completes at once with no network request.
                if (!f.j.contains('.')) {
                    f.j(null, null)
                    return
                }
            } else if (cfg != null) {
                f.g = cfg
                // A cached config with B set is applied directly, and the request is skipped.
                if (cfg.B) {
                    if (q.l) Log.println(
                        Log.DEBUG,
                        "CAS.AI",
                        "Initialization: remote configuration applied from cache"
                    )
                    f.j(cfg, null)
                    return
                }
            } else {
                f.g = com.velvovik.internal.a()
            }

            // Any failure building or running the request ends initialization with "Verification
            // failed" and the cached config, which may be null.
            try {
                val config = com.velvovik.internal.c(context2, f)
                config.c(context2, f.a, f.j)
                config.run()
            } catch (cause: Throwable) {
                val message = "Initialization. Invalid request body: ".plus(
                    cause::class.java.name
                )
                f.j(cfg, "Verification failed")
            }

        } else if (b == 2.toByte()) {
            val m = (e as f).c
            // State 4 is kept; any other state resets to 0 before p().
            if (m.k != 4) {
                m.k = 0
            }

            m.p()
        } else if (b == 3.toByte()) {
            val m = (e as f).d
            if (m.k != 4) {
                m.k = 0
            }

            m.p()
        } else if (b == 4.toByte()) {
            val wrapper = c as FullScreenContentWrapper
            val a = d as Activity
            wrapper.f(a)
        } else if (b == 7.toByte()) {
            val f = e as f
            val t = c as AdTypeInfo
            val enable = d as Boolean
            val type = t.flag()
            // Enabling sets the bit and saves the mask. Disabling clears the bit in memory only.
            if (enable) {
                f.a = f.a or type
                PrefsUtils.saveAdTypes(q.e(), f.a)

                if (type == 1) {
                    for ((_, request) in f.b) {
                        (request as com.velvovik.internal.mediation.c).p()
                    }
                } else if (type == 2) {
                    f.c.q()
                } else if (type == 4) {
                    f.d.q()
                }
            } else {
                f.a = f.a and type.inv()
            }
        } else if (b == 11.toByte()) {
            com.velvovik.internal.bidding.a.j(c!!)
            throw NullPointerException()
        } else if (b == 16.toByte()) {
            val owner = e as f
            val h = c as AdCallback
            q.j = com.velvovik.internal.services.b(owner, h)
        } else if (b == 17.toByte()) {
            val h = q.j
            // Clears q.j only when it is empty, ownerless or owned by this manager, so one manager
            // cannot drop another's handler.
            if (h == null || h.a() == null || h.a() == (e as f)) {
                q.j = null
            }
        } else if (b == 18.toByte()) {
            val callback = q.j
            if (callback != null) {
                callback.c = true
            }
        } else if (b == 19.toByte()) {
            (e as f).f()
        }
    }
}
