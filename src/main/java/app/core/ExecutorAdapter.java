/*
 * Presents either a plain Executor or an ExecutorService through ForwardingExecutorService, and
 * the constructor used fixes mode. execute always goes straight to delegate. In mode 1 the
 * lifecycle calls are forwarded to the service. In mode 0, isShutdown and isTerminated report
 * false, while awaitTermination, shutdown and shutdownNow throw UnsupportedOperationException.
 */
package app.core;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

public class ExecutorAdapter extends ForwardingExecutorService {
    // 0 wraps a plain Executor, 1 wraps an ExecutorService
    public final int mode;
    /**
     * Cast to ExecutorService only after checking that mode is 1, which only the ExecutorService
     * constructor sets.
     */
    public final Executor delegate;

    public ExecutorAdapter(Executor executor) {
        this.mode = 0;
        this.delegate = executor;
    }

    @Override
    public final boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        if (this.mode == 0) {
            throw new UnsupportedOperationException();
        }
        return ((ExecutorService) this.delegate).awaitTermination(timeout, timeUnit);
    }

    @Override
    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    @Override
    public final boolean isShutdown() {
        if (this.mode == 0) {
            return false;
        }
        return ((ExecutorService) this.delegate).isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        if (this.mode == 0) {
            return false;
        }
        return ((ExecutorService) this.delegate).isTerminated();
    }

    @Override
    public final void shutdown() {
        if (this.mode == 0) {
            throw new UnsupportedOperationException();
        }
        ((ExecutorService) this.delegate).shutdown();
    }

    @Override
    public final List shutdownNow() {
        if (this.mode == 0) {
            throw new UnsupportedOperationException();
        }
        return ((ExecutorService) this.delegate).shutdownNow();
    }

    @Override
    public final String toString() {
        // Mode 1 appends the wrapped service's own toString in brackets after the default text,
        // joined by concat4.
        if (this.mode == 1) {
            ExecutorService executorService = (ExecutorService) this.delegate;
            return com.velvovik.internal.bidding.BiddingUtils.concat4(super.toString(), "[", String.valueOf(executorService), "]");
        }
        return super.toString();
    }

    public ExecutorAdapter(ExecutorService executorService) {
        this.mode = 1;
        // getClass() rejects a null service here with a NullPointerException. The Executor
        // constructor has no such check, so a null executor fails only on the first execute.
        executorService.getClass();
        this.delegate = executorService;
    }
}
