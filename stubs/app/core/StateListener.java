// Stands in for ExoPlayer's Player.Listener state callback (a default no-op, as in ExoPlayer).
package app.core;

public interface StateListener {
    default void onStateChanged(int state) {
    }
}
