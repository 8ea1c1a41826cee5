// Stands in for ExoPlayer's Player.Listener timeline callback (a default no-op, as in ExoPlayer).
package app.core;

public interface TimelineListener {
    default void onTimelineChanged(BaseTimeline timeline, int reason) {
    }
}
