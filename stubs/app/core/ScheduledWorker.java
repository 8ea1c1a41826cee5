// Stands in for a GMA scheduled task runner (its executors, context worker and lazy dependency).
package app.core;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledWorker {

    public ScheduledWorker(ScheduledExecutorService scheduler, BackgroundExecutor primary, BackgroundExecutor secondary, ContextWorker worker, LazyProvider dependency) {
    }
}
