// Stands in for datatransport's TransportContext (backend name and priority).
package app.core;

public final class ScheduledContext {
    public final String backendName;
    public final int priority;

    public ScheduledContext(String backendName, int priority) {
        this.backendName = backendName;
        this.priority = priority;
    }
}
