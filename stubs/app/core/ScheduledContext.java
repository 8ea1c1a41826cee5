// Stands in for datatransport's TransportContext (backend name and priority).
package app.core;

public final class ScheduledContext {

    /**
     * Drops both values, which datatransport's context keeps.
     */
    public ScheduledContext(String backendName, int priority) {
    }
}
