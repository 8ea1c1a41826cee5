/*
 * Collects manager settings and turns them into an `AdManager` in `build`. A secondary process
 * gets a stub that only reports `managerId`. An empty ID becomes "demo", yields an "Invalid"
 * manager, or throws. A still-referenced manager for the same ID in `SdkConfig.instances` is
 * reused. Otherwise a new `InitializationImpl` is created from this builder. `build` stores the
 * core in `mediator` and in `SdkConfig` before any of that, and the initialization step later
 * reads `extras`, `mediator` and `demoMode` from this builder.
 */
package com.velvovik.internal.impl

import android.app.ActivityManager
import android.content.Context
import app.core.AdManager
import app.core.InitListener
import app.core.Logger
import com.velvovik.internal.services.ContextService
import com.velvovik.internal.services.SdkConfig
import com.velvovik.mediation.MediationCore
import core.ConsentInfo
import core.MediationRegistry
import java.lang.ref.WeakReference

class ManagerBuilderImpl {

    @JvmField
    var mediator: MediationCore? = null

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

    fun build(core: MediationCore): AdManager {
        val context = (core as ContextService).getContext()
        // The process counts as main unless the entry for this pid has a name other than the
        // package name. A failed lookup, or no matching entry, leaves it as main.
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

        // A secondary process registers no manager. It clears SdkConfig.debugMode and gets a detached Dispatcher.
        // A missing adapter class is ignored silently.
        if (!isMainProcess) {
            SdkConfig.debugMode = false

            try {
                MediationRegistry.createAdapter("Yandex").initMainFromSecondProcess(context)
            } catch (e: NoClassDefFoundError) {
            } catch (e: ClassNotFoundException) {
            } catch (e: Throwable) {
                Logger.error(e, "Init second process: ")
            }
            // The stub overrides only `appIdentifier`.
            return object : AdManager {
                override fun appIdentifier() = managerId
            }
        }

        // Only the main process stores the core and sets the shared context service.
        mediator = core
        SdkConfig.setContextService(core)

        // An empty ID becomes "demo" in demo mode. Otherwise, if a listener is set, it is told
        // "Invalid" and gets a manager with no overrides; with no listener, the build throws.
        if (managerId.isEmpty()) {
            if (demoMode) {
                managerId = "demo"
            } else if (listener != null) {
                val invalid = object : AdManager {}
                listener?.onInitialized(ConsentInfo("Invalid", invalid, null, false))
                return invalid
            } else {
                throw RuntimeException("The CAS ID cannot be empty. You can use .withCasId(BuildConfig.APPLICATION_ID) to set CAS ID for your application.")
            }
        }

        // Keeps one live manager per ID. An instance that is still referenced is reused, and the
        // listener is queued on old.initCallbacks while old.initialized is false.
        val weak = SdkConfig.instances[managerId] as WeakReference<*>?
        if (weak != null) {
            // A reference whose manager was collected falls through and a new instance is created.
            val old = weak.get() as InitializationImpl?
            if (old != null) {
                listener?.also { initListener ->
                    if (old.initialized) {
                        initListener.onInitialized(old.createConsentInfo())
                    } else {
                        old.initCallbacks.add(initListener)
                    }
                }
                return old
            }
        }

        return InitializationImpl(this)
    }

}
