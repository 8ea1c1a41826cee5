/*
 * Provides the consent UI. `create` wraps the context in a `UmpConsentPresenter`.
 * `createBottomSheetDialog` builds a Material `BottomSheetDialog` entirely through reflection: it
 * makes the dialog non-cancelable, has it dismiss with animation, sets the consent layout as its
 * content, and then makes its behavior non-draggable and expanded. Any reflection failure is not
 * caught here; it reaches the caller as one of the declared exceptions.
 */
package com.velvovik.internal.consent

import android.app.Dialog
import android.content.Context
import androidx.annotation.DoNotInline
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalnevo.vpn.R
import java.lang.reflect.InvocationTargetException

object ConsentDialogFactory {

    @DoNotInline
    @JvmStatic
    fun create(context: Context): ConsentPresenter {
        return UmpConsentPresenter(context)
    }

    @JvmStatic
    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    /**
     * Steps run in a fixed order: construct, set the dialog flags, set the content view, then read
     * `getBehavior`. Passing false to `setCancelable` means the back key no longer dismisses the
     * dialog.
     */
    fun createBottomSheetDialog(context: Context): Dialog {
        val dialog = BottomSheetDialog::class.java
            .getConstructor(Context::class.java)
            .newInstance(context) as Dialog

        BottomSheetDialog::class.java
            .getMethod("setCancelable", Boolean::class.java)
            .invoke(dialog, false)

        BottomSheetDialog::class.java
            .getMethod("setDismissWithAnimation", Boolean::class.java)
            .invoke(dialog, true)


        BottomSheetDialog::class.java
            .getMethod("setContentView", Int::class.java)
            .invoke(dialog, R.layout.dialog_cas_consent)

        // The behavior is configured on its own runtime class
        val behavior = BottomSheetDialog::class.java
            .getMethod("getBehavior")
            .invoke(dialog)!!
        // `setDraggable(false)` together with `STATE_EXPANDED` keeps the sheet fully open, so the
        // user cannot drag it down to hide it.
        behavior.javaClass
            .also { behaviorClass ->
                behaviorClass.getMethod("setDraggable", Boolean::class.java)
                    .invoke(behavior, false)

                behaviorClass.getMethod("setState", Int::class.java)
                    .invoke(
                        behavior,
                        BottomSheetBehavior.STATE_EXPANDED
                    )
            }

        return dialog
    }

}
