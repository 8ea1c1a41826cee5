// Stands in for an event callback.
package app.core;

public interface EventHandler {
    void handle(EventPayload event);
}
