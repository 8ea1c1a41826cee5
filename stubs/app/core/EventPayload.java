// Stands in for the event type of EventHandler.
package app.core;

public interface EventPayload {
}
