// Stands in for the event type of EventListener.
package app.core;

public interface EventData {
}
