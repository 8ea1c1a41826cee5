// Stand-in for a Google Mobile Ads internal: the module giving the task scheduler
package app.core;

public interface SchedulerModule extends ValueProvider {
    AdTaskScheduler provide();
}
