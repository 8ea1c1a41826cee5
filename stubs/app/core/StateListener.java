// Stands in for ExoPlayer's Player.Listener (its state and timeline callbacks, default no-ops as in ExoPlayer).
package app.core;

public interface StateListener {
    default void onStateChanged(int state) {
    }

    default void onTimelineChanged(BaseTimeline timeline, int reason) {
    }
}
