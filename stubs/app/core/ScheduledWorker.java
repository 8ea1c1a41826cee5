// Stands in for a GMA scheduled task runner (its executors, context worker and lazy dependency).
package app.core;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledWorker {
    public final ScheduledExecutorService scheduler;
    public final BackgroundExecutor primary;
    public final BackgroundExecutor secondary;
    public final ContextWorker worker;
    public final LazyValue dependency;

    public ScheduledWorker(ScheduledExecutorService scheduler, BackgroundExecutor primary, BackgroundExecutor secondary, ContextWorker worker, LazyValue dependency) {
        this.scheduler = scheduler;
        this.primary = primary;
        this.secondary = secondary;
        this.worker = worker;
        this.dependency = dependency;
    }
}
