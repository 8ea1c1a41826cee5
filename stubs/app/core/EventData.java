// Stands in for the event type of EventListener2.
package app.core;

public interface EventData {
}
