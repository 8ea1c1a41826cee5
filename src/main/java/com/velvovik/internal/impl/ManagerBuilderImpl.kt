package com.velvovik.internal.impl

import android.app.ActivityManager
import android.content.Context
import app.core.AdsManager
import app.core.Dispatcher
import app.core.InitListener
import app.core.Logger
import com.velvovik.internal.services.q
import com.jalnevo.vpn.MainApplication
import java.lang.ref.WeakReference

class ManagerBuilderImpl {

    @JvmField
    var mediator: com.velvovik.mediation.b? = null

    @JvmField
    var listener: InitListener? = null

    @JvmField
    var managerId: String = ""

    @JvmField
    var demoMode: Boolean = false

    @JvmField
    var flags: Int = 7

    @JvmField
    val extras = HashMap<String, String>()

    fun build(core: com.velvovik.mediation.b): AdsManager {
        val context = (core as com.velvovik.internal.services.d).b()
        // Counts as the main process if the lookup throws or the current pid is not listed.
        var isMainProcess = true
        try {
            val pid = android.os.Process.myPid()
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val currentProcInfo = manager.runningAppProcesses.firstOrNull { it.pid == pid }
            if (currentProcInfo != null && context.packageName != currentProcInfo.processName) {
                isMainProcess = false
            }
        } catch (e: Throwable) {
            Logger.error(e, "Check main process error:: ")
        }

        // A secondary process registers no manager. It clears q.l and gets a detached Dispatcher.
        // A missing adapter class is ignored silently.
        if (!isMainProcess) {
            q.l = false

            try {
                Dispatcher.loadAdapter("Yandex").initMainFromSecondProcess(context)
            } catch (e: NoClassDefFoundError) {
            } catch (e: ClassNotFoundException) {
            } catch (e: Throwable) {
                Logger.error(e, "Init second process: ")
            }
            return Dispatcher(managerId)
        }

        mediator = core
        q.a(core)

        // With an empty ID, demo mode uses "demo". Otherwise a listener gets an "Invalid"
        // dispatcher, and with no listener the call throws.
        if (managerId.isEmpty()) {
            if (demoMode) {
                managerId = "demo"
            } else if (listener != null) {
                val invalid = Dispatcher("Invalid")
                if (listener != null) MainApplication.appContext
                return invalid
            } else {
                throw RuntimeException("The CAS ID cannot be empty. You can use .withCasId(BuildConfig.APPLICATION_ID) to set CAS ID for your application.")
            }
        }

        // Keeps one live manager per ID. An instance that is still referenced is reused, and the
        // listener is queued on old.h while old.f is false.
        val weak = q.w[managerId] as WeakReference<*>?
        if (weak != null) {
            val old = weak.get() as f?
            if (old != null) {
                listener?.also { initListener ->
                    if (old.f) {
                        old.k()
                        MainApplication.appContext
                    } else {
                        old.h.add(initListener)
                    }
                }
                return old
            }
        }

        return f(this)
    }

}
