// Stands in for Guava's AbstractListeningExecutorService (as GMA bundles it): submit answers a listenable future.
package app.core;

import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;

public abstract class ForwardingExecutorService extends AbstractExecutorService implements TaskExecutor {
    @Override
    public SignalResult submit(final Callable task) {
        final SignalFuture future = new SignalFuture();
        execute(new Runnable() {
            @Override
            public void run() {
                try {
                    future.complete(task.call());
                } catch (Throwable t) {
                    future.completeExceptionally(t);
                }
            }
        });
        return future;
    }
}
