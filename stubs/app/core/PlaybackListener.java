// Stand-in for a Google Mobile Ads internal: the video playback listener (zzddb)
package app.core;

public interface PlaybackListener {
    void onAdStarted(AdSession session);
    void onAdPaused(AdSession session);
    void onAdResumed(AdSession session);
    void onVideoCompleted();
    void onMuteChanged(boolean muted);
    void onVisibilityChanged(boolean visible);
}
