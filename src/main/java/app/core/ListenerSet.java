/*
 * Forwards playback callbacks to the listeners in the set given at construction by wrapping each
 * event in a call object passed to EventDispatcher.dispatch. Mute and visibility changes both
 * become ConsentSettings, told apart by the constants 1 and 2, while session events use
 * ResumeCall, DeferredCall and QueuedCall; video completion reuses one shared FinishedCall.
 */
package app.core;

import java.util.Set;

public final class ListenerSet extends EventDispatcher implements PlaybackListener {
    public ListenerSet(Set set) {
        super(set);
    }

    @Override
    public final void onAdResumed(final AdSession session) {
        dispatch(new ResumeCall(session));
    }

    @Override
    public final void onMuteChanged(final boolean z) {
        dispatch(new ConsentSettings(z, 1));
    }

    @Override
    public final void onVideoCompleted() {
        dispatch(FinishedCall.INSTANCE);
    }

    @Override
    public final void onAdStarted(final AdSession session) {
        dispatch(new DeferredCall(session, 8));
    }

    @Override
    public final void onVisibilityChanged(final boolean z) {
        dispatch(new ConsentSettings(z, 2));
    }

    @Override
    public final void onAdPaused(final AdSession session) {
        dispatch(new QueuedCall(session, 12));
    }
}
