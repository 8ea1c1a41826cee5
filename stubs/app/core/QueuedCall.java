// Stand-in for a Google Mobile Ads internal: the pause call of a playback listener set (zzdda)
package app.core;

public class QueuedCall implements ListenerCall {
    public final AdSession session;
    public QueuedCall(AdSession session, int kind) { this.session = session; }
    public void call(Object listener) { ((PlaybackListener) listener).onAdPaused(session); }
}
