// Stands in for datatransport's WorkInitializer (its event store and work scheduler).
package app.core;

public final class RescheduleJob {
    public final Object store;
    public final Object scheduler;

    public RescheduleJob(Object store, Object scheduler) {
        this.store = store;
        this.scheduler = scheduler;
    }
}
