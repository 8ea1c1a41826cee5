/*
 * A plain Dialog acting as a bottom sheet. setContentView inflates the layout, records the view in
 * a SheetBehavior created on first use, and pins the window to the bottom at full width and
 * wrapped height.
 */
package com.velvovik.internal.consent;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import java.lang.ref.WeakReference;

/** The fallback consent sheet: a dialog at the bottom of the screen holding the consent layout. */
public final class ConsentSheetDialog extends Dialog {

    public SheetBehavior behavior;
    public boolean configured;

    public ConsentSheetDialog(Context context) {
        super(context);
    }

    public final void ensureBehavior() {
        if (behavior == null) behavior = new SheetBehavior();
    }

    @Override
    public final void setContentView(int layoutId) {
        ensureBehavior();
        View sheet = getLayoutInflater().inflate(layoutId, null);
        super.setContentView(sheet);
        // The weak reference lets the behavior hold the sheet view without keeping it alive after
        // the dialog.
        behavior.viewRef = new WeakReference<>(sheet);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
