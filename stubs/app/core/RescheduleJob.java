// Stands in for datatransport's WorkInitializer (its event store and work scheduler).
package app.core;

public final class RescheduleJob {
    public Object store;
    public Object scheduler;
}
