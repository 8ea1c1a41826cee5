/*
 * Shared threading helpers: a handler on the main looper, a handler on a background HandlerThread
 * started during class initialisation, and a pool of four threads. The post methods hand the
 * action and a delay to the matching handler, and runOnMain blocks until main-thread work
 * finishes.
 */
package com.velvovik.sdk.base;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.velvovik.internal.impl.DeferredAction;
import com.velvovik.internal.impl.CallHandler;
import com.velvovik.internal.impl.HandlerThreadFactory;

import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.core.Preconditions;

public abstract class AdExecutors {

    public static final CallHandler mainHandler = new CallHandler(Looper.getMainLooper());
    public static final ThreadPoolExecutor executor;
    public static final CallHandler backgroundHandler;

    static {
        HandlerThread handlerThread = new HandlerThread("CASHandler");
        executor = new ThreadPoolExecutor(4, 4,
                5L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(),
                new HandlerThreadFactory());
        // Core threads also end after five idle seconds, so the pool can shrink to zero. Because
        // the queue is unbounded, it never grows past four threads.
        executor.allowCoreThreadTimeOut(true);
        // The thread must start before getLooper, which returns null for a thread that has not
        // started.
        handlerThread.start();
        backgroundHandler = new CallHandler(handlerThread.getLooper());
    }

    // Runs the action on the main thread and waits for it; a zero timeout waits without limit
    public static void runOnMain(long timeoutSec, DeferredAction action) {
        try {
            Handler handler = mainHandler;
            // Running inline on the main thread avoids posting to itself and then blocking forever
            // on get.
            if (Preconditions.areEqual(handler.getLooper(), Looper.myLooper())) {
                action.call();
            } else {
                FutureTask<?> task = new FutureTask<>(action);
                handler.post(task);
                if (timeoutSec == 0L) {
                    // A failure in the action arrives as ExecutionException. After a timeout the
                    // task stays posted and may still run later.
                    task.get();
                } else {
                    task.get(timeoutSec, TimeUnit.SECONDS);
                }
            }
        } catch (Throwable e) {
            // Rethrows the caught throwable as it is, so callers see ExecutionException or
            // TimeoutException rather than the action's own exception.
            throw sneakyThrow(e);
        }
    }

    public static CancellableTask postDelayed(int deltaSec, Runnable action) {
        return mainHandler.postAction(deltaSec, action);
    }

    public static void post(Runnable action) {
        mainHandler.postAction(0, action);
    }

    public static CancellableTask postBackgroundDelayed(int deltaSec, Runnable action) {
        return backgroundHandler.postAction(deltaSec, action);
    }

    public static void postBackground(Runnable action) {
        // Unlike postBackgroundTask, this posts through Handler.post directly.
        backgroundHandler.post(action);
    }

    public static void postBackgroundTask(Runnable action) {
        backgroundHandler.postAction(0, action);
    }

    // Rethrows any throwable unchanged without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the cast is erased, so a checked
        // exception passes through without a throws clause.
        throw (T) thrown;
    }
}
