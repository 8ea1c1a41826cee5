/*
 * Runs one of many small deferred actions, chosen by taskId, against a single payload that each
 * branch casts to the type it expects. A payload of the wrong type for its id throws
 * ClassCastException. Most branches call straight into a method of the payload. Some do more work:
 * pruning ready promo caches, checking the latest library release over HTTP, looking up the public
 * IP, saving a queue into SharedPreferences, measuring proxy delay, and driving the
 * connection-check screen. Any id without its own branch, such as 4 or 10, goes to
 * BiddingBaseManager.a.
 */
package app.core

import android.content.Intent
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.constraintlayout.helper.widget.Carousel
import androidx.customview.widget.ViewDragHelper
import androidx.lifecycle.ProcessLifecycleOwner
import com.velvovik.adapters.promo.views.InterstitialAdActivity
import com.google.android.material.sidesheet.SideSheetBehavior
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity
import com.ironsource.mediationsdk.utils.ErrorBuilder
import com.jalnevo.lib.v2ray.services.V2rayProxyOnlyService
import com.jalnevo.vpn.MainApplication
import com.jalnevo.vpn.activity.CheckInternetActivity
import com.jalnevo.vpn.activity.SplashActivity
import com.unity3d.ads.IUnityAdsTokenListener
import com.unity3d.services.ads.UnityAdsImplementation
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.ArrayDeque
import java.util.concurrent.CountDownLatch
import java.util.regex.Pattern

/**
 * Each instance binds one payload to one taskId. Calling run again repeats the same action.
 */
class TaskRunnable(@JvmField val payload: Any, @JvmField val taskId: Int) : Runnable {
    override fun run() {
        when (taskId) {
            0 -> Carousel.a(payload as Carousel)

            // the owner's delayed-pause runnable: dispatch pause, then stop (internal members of lifecycle-process)
            1 -> @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") (payload as ProcessLifecycleOwner).run { dispatchPauseIfNeeded(); dispatchStopIfNeeded() }

            // The given campaign is moved to the end of the manager's list, and the list is then
            // walked from the end. That makes the moved campaign the first one counted. Only
            // campaigns whose itemStates[1] and itemStates[2] are both negative are scanned.
            2 -> {
                val kit = payload as com.velvovik.adapters.promo.PromoCampaign
                val manager = com.velvovik.adapters.promo.PromoUtils.manager
                val apps = manager.apps as ArrayList<com.velvovik.adapters.promo.PromoCampaign>
                // move the kit to the end of the list
                if (apps.remove(kit)) apps.add(kit)
                // These counters span all scanned campaigns, so each limit applies per cache type
                // across the whole list, not per campaign.
                var readyType1 = 0
                var readyType2 = 0
                var readyType4 = 0
                var readyType8 = 0
                for (i in apps.lastIndex downTo 0) {
                    val item = apps[i]
                    if (item.itemStates[1] < 0 && item.itemStates[2] < 0) {
                        for (cache in item.items as ArrayList<com.velvovik.adapters.promo.PromoCache>) {
                            if (!cache.isReady()) continue
                            // Types 1 and 2 always bump their counter, but the count is used only
                            // when itemStates[0] is negative; otherwise it is 0 and nothing is
                            // deleted. Example: three ready type-4 caches across the list give the
                            // third a count of 3. That cache is deleted if no item in its campaign
                            // has an observer head.
                            val readyCount = when (cache.type) {
                                1 -> {
                                    readyType1++
                                    if (item.itemStates[0] < 0) readyType1 else 0
                                }

                                2 -> {
                                    readyType2++
                                    if (item.itemStates[0] < 0) readyType2 else 0
                                }

                                4 -> ++readyType4
                                8 -> ++readyType8
                                else -> 0
                            }
                            // more than two ready caches of a kind: drop this one unless an item holds a loaded value
                            if (readyCount > 2 && (item.items as ArrayList<com.velvovik.adapters.promo.PromoCache>).none { it.observers?.head != null }) {
                                cache.delete()
                            }
                        }
                    }
                }
            }

            3 -> {
                val activity = payload as InterstitialAdActivity
                try {
                    // closeRequested picks between closing at once and showing the close button.
                    // The progress view is hidden only if that call returns normally.
                    if (activity.closeRequested) activity.closeAd(true)
                    else activity.showCloseButton()
                    activity.progressView?.visibility = View.GONE
                } catch (err: Throwable) {
                    // On any failure the closeAd(true) path still runs.
                    activity.closeAd(true)
                }
            }

            5 -> {
                val ad = payload as com.velvovik.internal.content.AdShowController
                // Acts only when this ad is AdShowController.current, and clears pendingTask before restarting.
                if (ad == com.velvovik.internal.content.AdShowController.current) {
                    com.velvovik.internal.content.AdShowController.pendingTask = null
                    Log.println(
                        Log.ERROR,
                        "CAS.AI",
                        "${ad.controller.getTypeName()}: Restart launcher activity so impression failed",
                    )
                    // The activity is read from a weak reference before reset and may be null.
                    // show receives that value as is, after failShow runs.
                    val activity = (ad.controller.contextRef.target as java.lang.ref.WeakReference<*>?)?.get() as android.app.Activity?
                    ad.reset()
                    ad.failShow(0, null)
                    ad.show(activity)
                }
            }

            6 -> (payload as com.velvovik.internal.impl.NativeAdContainer).setSelected(true)

            7 -> {/* Check the latest version of library on GitHub */
                val target = payload as com.velvovik.internal.integration.VersionCheckListener
                // The result starts with the bundled version string, which the comparison below
                // reads back.
                val info = com.velvovik.internal.integration.VersionCheckResult("3.5.2")
                var con: HttpURLConnection? = null
                try {
                    con = URL("https://api.github.com/repos/velvovik/CAS-Android/releases/latest")
                        .openConnection() as HttpURLConnection
                    // Connect and read each time out after 15 seconds. A timeout lands in the
                    // catch path.
                    con.connectTimeout = 15000
                    con.readTimeout = 15000
                    val response = con.inputStream.use { stream ->
                        InputStreamReader(stream, Charsets.UTF_8).readText()
                    }
                    val index = response.indexOf("tag_name\":\"")
                    if (index > 0) {
                        // The value begins 11 characters past the match, the length of the key
                        // text searched for, and ends at the next quote. If no closing quote
                        // exists, indexOf gives -1 and substring throws into the catch path.
                        val start = index + 11
                        val latestVersion = response.substring(start, response.indexOf("\"", start + 1))
                        // Versions are compared part by part as numbers, so 3.10.0 is newer than 3.5.2.
                        val latest = latestVersion.split('.').map { it.toIntOrNull() ?: 0 }
                        val current = info.version.split('.').map { it.toIntOrNull() ?: 0 }
                        val order = latest.zip(current).map { (l, c) -> l.compareTo(c) }.firstOrNull { it != 0 }
                        if ((order ?: latest.size.compareTo(current.size)) > 0) {
                            // The version text gains the newer tag, so the delivered result shows
                            // both versions.
                            info.version += " < $latestVersion"
                            info.message = "CAS version is out of date and you are missing out on a lot of revenue opportunities!"
                            info.level = 7
                        } else {
                            // level is set to 1 when current and 7 when out of date or failed. If
                            // tag_name is absent, level is left unchanged.
                            info.level = 1
                        }
                    }
                } catch (e: Throwable) {
                    info.message = "Failed to check the latest version."
                    info.level = 7
                    // Failure posts the result with kind 1 and success with 0. The connection is disconnected on
                    // both paths.
                    com.velvovik.sdk.base.AdExecutors.post(com.velvovik.internal.integration.VersionCheckDelivery(info, target, 1))
                    con?.disconnect()
                    return
                }
                com.velvovik.sdk.base.AdExecutors.post(com.velvovik.internal.integration.VersionCheckDelivery(info, target, 0))
                con?.disconnect()
            }

            8 -> {
                /* Call public API to find global IP */
                val target = payload as com.velvovik.internal.services.AppIdentity
                try {
                    val source = URL(com.velvovik.internal.services.SdkConfig.ipLookupUrl)
                    // The whole response is read with no timeouts set here. Trimming stops a
                    // trailing newline from failing the IPv4 match.
                    val data = source.readBytes().toString(Charsets.UTF_8).trim()
                    // A colon means an IPv6 address, stored in ipv6. Four dot-separated digit groups
                    // mean IPv4, stored in ipv4. Anything else is ignored.
                    if (data.indexOf(':') >= 0) target.ipv6 = data
                    else if (Pattern.compile("^([0-9]+?\\.){3}([0-9]+)$").matcher(data).matches()) target.ipv4 = data
                } catch (e: Throwable) {
                    // On failure the error is only logged, and neither address field changes.
                    Logger.logException(e, "Call public API to find global IP: ")
                }
            }

            9 -> {
                // A TaskAction with id 7 is handed to the target's executor. That executor must be
                // a TaskExecutor or the cast throws.
                val target = payload as ExecutorTask
                val task = TaskAction(target, 7)
                (target.executor as TaskExecutor).execute(task)
            }

            11 -> {
                val flow = payload as com.velvovik.internal.consent.ConsentFlow
                flow.scheduled = false
                // the behavior's view drag helper and setStateInternal are package-private in Material
                val dragHelper = Helpers.callHidden(SideSheetBehavior::class.java, "getViewDragHelper", flow.target, arrayOf()) as ViewDragHelper?
                if (dragHelper?.continueSettling(true) == true) {
                    flow.scheduleCallback(flow.status)
                } else {
                    val behavior = flow.target as SideSheetBehavior<*>
                    if (behavior.state == 2) Helpers.callHidden(SideSheetBehavior::class.java, "setStateInternal", behavior, arrayOf(Int::class.javaPrimitiveType), flow.status)
                }
            }

            12 -> (payload as IconAnimator).animateIcon(true)

            13 -> {
                /* Track popup preview window status */
                val target = payload as PopupIconDelegate
                // The current popup state is applied to the icon and then stored.
                val popupShowing = target.textView.isPopupShowing
                target.setIconChecked(popupShowing)
                target.popupShowing = popupShowing
            }

            14 -> (payload as DeferredUpdater).update(false)

            15 -> {
                val target = payload as PreferencesQueue
                // Holding the queue's monitor keeps other code that locks the same queue from
                // changing it while it is joined.
                synchronized(target.queue as ArrayDeque<*>) {
                    val editor = (target.preferences as SharedPreferences).edit()
                    val key = target.queueName as String
                    // every entry is followed by the separator
                    val builder = StringBuilder()
                    for (entry in target.queue as ArrayDeque<String>) {
                        builder.append(entry)
                        // Example: entries a and b with separator "," are saved as "a,b,".
                        builder.append(target.separator as String)
                    }
                    // commit writes synchronously on this thread, and its boolean result is not
                    // checked.
                    editor.putString(key, builder.toString()).commit()
                }
            }

            16 -> {
                val target = payload as IntentRequest
                val intent = target.intent
                intent.action
                target.taskSource.trySetResult(null)
            }

            17 -> {
                payload as CountDownLatch
                // Each run counts the latch down by one. Threads waiting on it resume when the
                // count reaches zero.
                payload.countDown()
            }

            18 -> (payload as com.ironsource.kc).f = true

            19 -> (payload as com.ironsource.a7).onUIReady()

            20 -> (payload as com.ironsource.kc.b).onUIReady()

            21 -> {
                val ad = payload as LevelPlayNativeAd
                // The setup block runs only on the first run whose compareAndSet from false to
                // true succeeds. If the fetched loader is null, the flag still stays set, so later
                // runs skip setup and also take the failure branch.
                if (ad.g.compareAndSet(false, true)) {
                    val loader = com.ironsource.mediationsdk.p.o().i()
                    ad.d = loader
                    if (loader != null) {
                        loader.a(ad)
                        val placementJSON = com.ironsource.mediationsdk.p.o().o(ad.a)
                        ad.b = Placement(placementJSON)
                    }
                }
                val listener = ad.d
                // With a stored loader, it is called with the stored placement. Otherwise
                // onAdLoadFailed gets an init-failed error, but only if that listener field is
                // non-null.
                if (listener != null) {
                    listener.a(ad.b)
                } else {
                    ad.c?.onAdLoadFailed(
                        ad, ErrorBuilder.buildInitFailedError(
                            "init() has failed",
                            "Native Ad"
                        )
                    )
                }
            }

            22 -> {
                payload as com.ironsource.o9
                payload.s()
            }

            23 -> {
                payload as com.ironsource.xb
                // The children are cleared first. The view is then detached from the test suite
                // activity's container if that activity is still referenced, and the field is
                // nulled.
                payload.c?.removeAllViews()

                val viewContainer = (payload.a.get() as TestSuiteActivity?)?.container
                viewContainer?.removeView(payload.c)
                payload.c = null
            }

            24 -> {
                /* Do the measure delay */
                val service = payload as V2rayProxyOnlyService
                service.sendBroadcast(Intent("CONNECTED_V2RAY_SERVER_DELAY").apply {
                    val protocol = V2rayManager.getInstance()
                    // The delay is measured on whichever thread runs this task, before the
                    // broadcast is sent. A failed measurement is reported as "-1".
                    val delay = try {
                        protocol.v2rayPoint.measureDelay()
                    } catch (e: Exception) {
                        -1L
                    }
                    putExtra("DELAY", delay.toString())
                })
            }

            25 -> {
                /* Handling internet test scenarios */
                val activity = payload as CheckInternetActivity
                // There are three paths. When not connecting, action 3 is posted after 200 ms.
                // When connecting without ads, action 0 is posted after 2 s. When connecting with
                // ads, action 1 is posted after delaySeconds minus 3 seconds, so 8 seconds gives
                // 5000 ms.
                if (activity.connecting) {
                    if (activity.isAdEnabled) {
                        Handler(Looper.getMainLooper()).postDelayed(
                            ActivityAction(activity, 1),
                            ((activity.delaySeconds - 3) * 1000).toLong()
                        )

                        // The ad path needs an ad unit id of at least two characters. Otherwise
                        // proceed runs at once, while the delayed action 1 stays posted.
                        if (activity.isAdEnabled && activity.adUnitId.length >= 2) {
                            MainApplication.adManager.prepare()
                            // The AdCallback is added after prepare, so it is registered only once
                            // loading has been started.
                            MainApplication.adManager.callbacks().add(AdCallback(activity, 0))

                        } else {
                            activity.proceed()
                        }

                    } else {
                        Handler(Looper.getMainLooper()).postDelayed(ActivityAction(activity, 0), 2000L)
                    }

                } else {
                    Handler(Looper.getMainLooper()).postDelayed(ActivityAction(activity, 3), 200L)
                }


            }

            26 -> {
                val activity = payload as SplashActivity
                // The next intent is started before finish, so the splash screen is not left
                // behind it.
                activity.startActivity(activity.nextIntent)
                activity.finish()
            }
            27 -> {
                val task = payload as ContextTask
                // The connection-check screen is opened from the holder's context with no extras
                // or flags.
                task.holder.context.startActivity(
                    Intent(
                        task.holder.context,
                        CheckInternetActivity::class.java
                    )
                )
            }

            28 -> UnityAdsImplementation.a(payload as IUnityAdsTokenListener)

            else -> BiddingBaseManager.a(payload as BiddingBaseManager)
        }
    }
}
