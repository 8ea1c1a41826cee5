package app.core;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.velvovik.internal.consent.ConsentFlow;
import com.velvovik.internal.consent.SheetBehavior;

/** Settles a sheet to the state a ConsentFlow posted: kind 1 the consent sheet, 11 a bottom sheet. */
public final class SwitchRunnable implements Runnable {

    public final ConsentFlow flow;
    public final int kind;

    public SwitchRunnable(ConsentFlow flow, int kind) {
        this.flow = flow;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Cleared first, so a new state can be scheduled even if setState throws.
        flow.scheduled = false;
        // Any kind other than 1 is taken as a BottomSheetBehavior; a different target throws
        // ClassCastException.
        if (kind == 1) ((SheetBehavior) flow.target).setState(flow.status);
        else ((BottomSheetBehavior) flow.target).setState(flow.status);
    }
}
