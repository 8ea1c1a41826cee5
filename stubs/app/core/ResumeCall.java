// Stand-in for a Google Mobile Ads internal: the resume call of a playback listener set (zzddd)
package app.core;

public class ResumeCall implements ListenerCall {
    public final AdSession session;
    public ResumeCall(AdSession session) { this.session = session; }
    public void call(Object listener) { ((PlaybackListener) listener).onAdResumed(session); }
}
