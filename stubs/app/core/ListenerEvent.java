// Stands in for ExoPlayer's ListenerSet.Event (one call made on a listener).
package app.core;

public interface ListenerEvent {
    void apply(Object listener);
}
