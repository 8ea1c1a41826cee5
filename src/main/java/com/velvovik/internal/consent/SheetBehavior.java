package com.velvovik.internal.consent;

import android.view.View;

import java.lang.ref.WeakReference;

/** Behavior of the fallback consent sheet: its view and state (3 expanded, 4 collapsed). */
public final class SheetBehavior {

    public WeakReference<View> viewRef;
    public boolean draggable = true;
    /**
     * Starts collapsed.
     */
    public int state = 4;

    /**
     * The state is not range-checked.
     */
    public final void setState(int state) {
        this.state = state;
    }
}
