// Stands in for GMA's listener-set event (one call made on each listener).
package app.core;

public interface ListenerCall {
    void call(Object listener);
}
