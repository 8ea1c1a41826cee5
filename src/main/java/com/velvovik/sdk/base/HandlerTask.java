/*
 * An atomic flag tracks whether the task is active: attachHandler stores the handler and sets the
 * flag, cancel clears it, and run clears it when the body returns false.
 */
package com.velvovik.sdk.base;

import android.os.Handler;

import com.velvovik.adapters.promo.views.ViewCheck;

import java.util.concurrent.atomic.AtomicBoolean;

import core.AppTask;

public abstract class HandlerTask implements AppTask, CancellableTask {

    public final AtomicBoolean running = new AtomicBoolean(true);

    public Handler handler;

    @Override
    public final void cancel() {
        // Only the first cancel since activation removes this task's pending posts; before any
        // handler is attached, only the flag is cleared.
        if (running.getAndSet(false)) {
            Handler handler = this.handler;
            if (handler != null) handler.removeCallbacks(this);
        }
    }

    @Override
    public final void attachHandler(Handler handler) {
        this.handler = handler;
        // Reattaching reactivates a task that was cancelled or had finished.
        running.set(true);
    }

    @Override
    public final void run() {
        // The task body is ViewCheck.invoke(); the task stops once it returns false
        if (running.get() && !(Boolean) ((ViewCheck) this).invoke()) {
            running.set(false);
        }
    }

    @Override
    public final boolean isActive() {
        return running.get();
    }
}
