// Stands in for kotlin.io.CloseableKt.closeFinally (and, for other callers, Guava's Futures helpers) under a renamed name.
package app.core;

import java.io.Closeable;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.function.Function;

import kotlin.io.CloseableKt;

public final class FutureUtils {
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static void closeWithSuppressed(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    public static SignalFuture immediateFuture(Object value) {
        SignalFuture f = new SignalFuture();
        f.complete(value);
        return f;
    }
    public static SignalFuture immediate(Object value) { return immediateFuture(value); }
    static Throwable cause(Throwable t) { return t instanceof ExecutionException && t.getCause() != null ? t.getCause() : t; }
    static void copy(PendingResult from, SignalFuture to) {
        try { to.complete(from.get()); } catch (Throwable t) { to.completeExceptionally(cause(t)); }
    }
    public static SignalFuture submit(Callable task, Executor executor) {
        SignalFuture f = new SignalFuture();
        executor.execute(() -> {
            try { f.complete(task.call()); } catch (Throwable t) { f.completeExceptionally(t); }
        });
        return f;
    }
    public static SignalFuture transform(PendingResult in, Function fn, Executor executor) {
        SignalFuture f = new SignalFuture();
        in.addListener(() -> {
            try { f.complete(fn.apply(in.get())); } catch (Throwable t) { f.completeExceptionally(cause(t)); }
        }, executor);
        return f;
    }
    public static SignalFuture catching(PendingResult in, Class type, Function fallback, Executor executor) {
        SignalFuture f = new SignalFuture();
        in.addListener(() -> {
            try {
                f.complete(in.get());
            } catch (Throwable t) {
                Throwable c = cause(t);
                if (!type.isInstance(c)) { f.completeExceptionally(c); return; }
                try { f.complete(fallback.apply(c)); } catch (Throwable t2) { f.completeExceptionally(t2); }
            }
        }, executor);
        return f;
    }
    public static SignalFuture withTimeout(PendingResult in, long time, TimeUnit unit, ScheduledExecutorService scheduler) {
        SignalFuture f = SignalFuture.from(transform(in, x -> x, SharedExecutors.DEFAULT));
        // The input future is not cancelled when the timeout fires, unlike in Guava's
        // Futures.withTimeout.
        scheduler.schedule(() -> f.completeExceptionally(new TimeoutException()), time, unit);
        return f;
    }
    public static void addCallback(PendingResult in, FutureCallback callback, Executor executor) {
        in.addListener(() -> {
            Object v;
            try { v = in.get(); } catch (Throwable t) { callback.onFailure(cause(t)); return; }
            callback.onSuccess(v);
        }, executor);
    }
}
