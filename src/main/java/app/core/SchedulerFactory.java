/*
 * Provider that assembles a ScheduledWorker from five parts. These are a ScheduledExecutorService
 * from the scheduler slot, the primary and secondary executors from the static ExecutorPool, a
 * ContextWorker built over a Context, and a cached wrapper around the dependency provider. Each
 * create() call builds a new worker and wrapper, while the two pool executors are shared.
 */
package app.core;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerFactory implements ValueProvider {
    public final ValueProvider scheduler;
    public final ValueProvider adapterHolder;
    public final ValueProvider dependency;

    public SchedulerFactory(ValueProvider scheduler, AdapterHolder adapterHolder, ComponentProvider dependency) {
        this.scheduler = scheduler;
        this.adapterHolder = adapterHolder;
        this.dependency = dependency;
    }

    @Override // app.core.ValueSupplier
    public final ScheduledWorker create() {
        ScheduledExecutorService service = (ScheduledExecutorService) this.scheduler.create();
        BackgroundExecutor primaryExecutor = ExecutorPool.primary;
        StringDecoder.checkProvidesNotNull(primaryExecutor);
        BackgroundExecutor secondaryExecutor = ExecutorPool.secondary;
        StringDecoder.checkProvidesNotNull(secondaryExecutor);
        // adapterHolder must be an AdapterHolder, as the constructor's parameter type ensures. Its
        // delegate must in turn be a ContextFactory, or this cast throws.
        Context context = ((ContextFactory) ((AdapterHolder) this.adapterHolder).delegate).provide();
        ContextWorker worker = new ContextWorker(context, 1);
        LazyProvider lazyDependency = Providers.cached(this.dependency);
        return new ScheduledWorker(service, primaryExecutor, secondaryExecutor, worker, lazyDependency);
    }
}
