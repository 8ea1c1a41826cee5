// Stands in for ExoPlayer's ListenerSet.Event (one call made on a listener).
package app.core;

public interface Listener2 {
    void apply(Object listener);
}
