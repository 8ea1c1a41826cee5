/*
 * Turns each overlay callback into a call object and passes it to EventDispatcher.dispatch for the
 * listener set given at construction. Every method is synchronized on this dispatcher, so two
 * dispatches from it never interleave.
 */
package app.core;

import com.google.android.gms.ads.internal.overlay.zzo;

import java.util.Set;

public final class AdOverlayEventDispatcher extends EventDispatcher implements zzo {
    public AdOverlayEventDispatcher(Set set) {
        super(set);
    }

    @Override
    public final synchronized void zzbM() {
        dispatch(OverlayShownCall.INSTANCE);
    }

    @Override
    public final synchronized void zzbp() {
        dispatch(OverlayPauseCall.INSTANCE);
    }

    @Override
    public final synchronized void zzbv() {
        dispatch(OverlayResumeCall.INSTANCE);
    }

    @Override
    public final synchronized void zzbw() {
        dispatch(OverlayHideCall.INSTANCE);
    }

    @Override
    public final synchronized void zzby() {
        dispatch(OverlayOpenCall.INSTANCE);
    }

    @Override
    public final synchronized void zzbz(int i) {
        // Only this callback carries data: its integer goes into a new IntEventCall with the
        // constant 5, while the others reuse single shared call instances.
        dispatch(new IntEventCall(i, 5));
    }

}
