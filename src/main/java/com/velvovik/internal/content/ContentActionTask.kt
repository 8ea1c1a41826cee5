/*
 * Defers an action code and its argument for one `AdCallback` onto `AdExecutors`. `schedule`
 * stores both values in the fields and posts this task, and `run` later hands them to
 * `executeAction`. The fields are shared mutable state: if `schedule` is called again before the
 * posted run executes, the run sees only the latest code and argument. Codes 4 and 7 are
 * composites that call `executeAction` twice with simpler codes.
 */
package com.velvovik.internal.content

import android.content.Context
import android.widget.Toast
import app.core.AdCallback
import app.core.Descriptor
import com.velvovik.sdk.base.AdExecutors
import com.jalnevo.vpn.R
import com.jalnevo.vpn.activity.CheckInternetActivity

class ContentActionTask(@JvmField val callback: AdCallback?) : Runnable {

    companion object {
        /**
         * Runs actionId against callback. Every cast or call failure is caught into e and
         * not rethrown, so a callback of the wrong type never escapes. Codes without a branch,
         * such as 6, do nothing.
         */
        @JvmStatic
        fun executeAction(callback: AdCallback, actionId: Int, argument: Any?) {
            var e: Throwable? = null
            when (actionId) {

                // Code 1 only acts when `callback.kind` is 1. The target must then be a `Dialog`;
                // it is dismissed first, and its context is then used to show a short toast.
                1 -> {
                    try {
                        when (callback.kind) {
                            1 -> {
                                val target = callback.target as android.app.Dialog
                                target.dismiss()
                                val context: Context = target.context
                                Toast.makeText(
                                    context,
                                    context.getString(R.string.dialog_consent_start_ad_content),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    } catch (e1: Throwable) {
                        e = e1
                    }
                }

                2 -> {
                    try {
                        callback.onClosed()
                    } catch (e1: Throwable) {
                        e = e1
                    }
                }

                3 -> {
                    try {
                        // The `String` cast comes before `onShowFailed`, so a null or non-`String`
                        // argument throws here and the callback is never told.
                        val message = argument as String
                        callback.onShowFailed()
                    } catch (e1: Throwable) {
                        e = e1
                    }
                }

                4 -> {
                    try {
                        // Code 4 reports a show failure and then a close. Each inner call catches
                        // its own errors, so a failure in code 3 does not stop code 2.
                        executeAction(callback, 3, argument)
                        executeAction(callback, 2, argument)
                    } catch (e1: Throwable) {
                        e = e1
                    }
                }

                5 -> {
                    try {
                        // Code 5 needs a `Descriptor` argument as a gate. Only kind 0 acts: its
                        // target must be a `CheckInternetActivity`, which is marked as connected
                        // and stops exiting on back.
                        val descriptor = argument as Descriptor
                        when (callback.kind) {
                            0 -> {
                                val activity = callback.target as CheckInternetActivity
                                activity.connected = true
                                activity.exitOnBack = false
                            }
                        }

                    } catch (e1: Throwable) {
                        e = e1
                    }
                }

                7 -> {
                    try {
                        // Code 6 has no branch, so code 7 has the same effect as code 5.
                        executeAction(callback, 5, argument)
                        executeAction(callback, 6, argument)
                    } catch (e1: Throwable) {
                        e = e1
                    }
                }
            }

        }
    }

    /**
     * The default of -1 matches no branch, so running before any `schedule` does nothing.
     */
    @JvmField
    var actionId: Int = -1

    @JvmField
    var argument: Any? = Unit

    /**
     * With a null callback the code and argument are still stored, but nothing is posted.
     */
    fun schedule(actionId: Int, argument: Any?) {
        this.actionId = actionId
        this.argument = argument
        if (callback != null) {
            AdExecutors.post(this)
        }
    }

    public override fun run() {
        if (callback != null) {
            executeAction(callback, actionId, argument)
        }
    }

}
