// Stand-in for a Google Mobile Ads internal: the video-completed call of a playback listener set (zzdde)
package app.core;

public enum FinishedCall implements ListenerCall {
    INSTANCE;
    public void call(Object listener) { ((PlaybackListener) listener).onVideoCompleted(); }
}
