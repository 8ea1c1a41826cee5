/*
 * Requests a fresh pass of window insets once a view is attached, then removes itself, so it fires
 * only once per registration. Both mode values behave the same way.
 */
package com.velvovik.internal.consent;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class InsetsAttachListener implements View.OnAttachStateChangeListener {

    public final int mode;

    @Override
    public final void onViewAttachedToWindow(View view) {
        switch (this.mode) {
            case 0:
                // The listener removes itself before requesting insets, so later re-attachments do
                // not trigger it again.
                view.removeOnAttachStateChangeListener(this);
                ViewCompat.requestApplyInsets(view);
                return;
            default:
                view.removeOnAttachStateChangeListener(this);
                ViewCompat.requestApplyInsets(view);
                return;
        }
    }

    public InsetsAttachListener(int mode) {
        this.mode = mode;
    }

    /**
     * Detaching needs no action.
     */
    @Override
    public final void onViewDetachedFromWindow(View view) {
    }
}
