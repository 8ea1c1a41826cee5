// Stand-in for a Google Mobile Ads internal: the module giving the worker pool
package app.core;

public interface WorkerPoolFactory extends ValueProvider {
    WorkerPool provide();
}
