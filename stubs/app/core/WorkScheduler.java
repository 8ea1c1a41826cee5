// Stands in for datatransport's WorkScheduler.
package app.core;

public interface WorkScheduler {
    void schedule(ScheduledContext context, int attempt, boolean force);
}
