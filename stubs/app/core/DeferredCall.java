// Stand-in for a Google Mobile Ads internal: the start call of a playback listener set (zzddc)
package app.core;

public class DeferredCall implements ListenerCall {
    public final AdSession session;
    public DeferredCall(AdSession session, int kind) { this.session = session; }
    public void call(Object listener) { ((PlaybackListener) listener).onAdStarted(session); }
}
