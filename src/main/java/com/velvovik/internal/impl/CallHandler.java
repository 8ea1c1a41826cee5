/*
 * Runs posted Runnables on a Looper, with behavior chosen by a mode fixed at construction. In mode
 * 0, dispatchMessage sends each message's callback to dispatchAction. That method runs it and
 * reposts a still-active CancellableTask when the message's arg1 is above 40, and it rethrows
 * errors only when SdkConfig.throwErrors is set. postAction treats the same int as a delay: below
 * 50 it posts at once or runs inline, otherwise it sends a timed message and returns a
 * CancellableTask that can cancel it.
 */
package com.velvovik.internal.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.velvovik.internal.services.SdkConfig;
import com.velvovik.sdk.base.CancellableTask;

import app.core.Preconditions;

/**
 * Mode 0 dispatches Runnables with error capture; mode 5 reposts an empty message every second.
 * (Image loader messages are real Picasso's own handler's work.)
 */
public class CallHandler extends Handler {

    public final int mode;

    public CallHandler(Looper looper) {
        super(looper);
        mode = 0;
    }

    public CallHandler(Looper looper, int mode) {
        super(looper);
        this.mode = mode;
    }

    public CallHandler(Looper looper, Callback callback, int mode) {
        super(looper, callback);
        this.mode = mode;
    }

    /**
     * The mode argument is the delay the action was posted with. When it exceeds 40 and the action
     * is an active CancellableTask, the action is scheduled again with that same delay, so a task
     * posted with 1000 runs again each time until it is cancelled.
     */
    public final void dispatchAction(int mode, Runnable action) {
        Preconditions.checkNotNullParameter(action, "action");
        try {
            action.run();
            // Repeating tasks that are still active are posted again
            if (mode > 40 && (action instanceof CancellableTask)
                    && ((CancellableTask) action).isActive()) {
                postAction(mode, action);
            }
        } catch (Throwable error) {
            // With throwErrors set the failure leaves the handler; otherwise it is absorbed and
            // the looper keeps processing messages.
            if (SdkConfig.throwErrors) {
                throw error;
            }
            try {
                "CallHandler: ".concat(error.getClass().getName());
                if (getLooper().equals(Looper.myLooper())) {
                    SdkConfig.errorHandler.getClass();
                } else {
                    SdkConfig.errorHandler.getClass();
                }
            } catch (Throwable ignored) {
            }
        }
    }

    @Override
    public void handleMessage(Message msg) {
        switch (mode) {
            case 5:
                sendMessageDelayed(obtainMessage(), 1000L);
                return;

            default:
                super.handleMessage(msg);
                return;
        }
    }

    @Override
    public final void dispatchMessage(Message msg) {
        switch (mode) {
            case 0: {
                // In mode 0 only messages that carry a callback do anything, and their arg1 delay
                // is passed on so repeating tasks can reschedule themselves.
                Preconditions.checkNotNullParameter(msg, "msg");
                Runnable callback = msg.getCallback();
                if (callback != null) {
                    dispatchAction(msg.arg1, callback);
                }
                break;
            }

            default: {
                super.dispatchMessage(msg);
                break;
            }
        }
    }

    public final CancellableTask postAction(int mode, Runnable action) {
        Preconditions.checkNotNullParameter(action, "action");
        // Short delays are posted directly or run in place on this looper
        if (mode < 50) {
            // A delay below 1 on the handler's own thread runs synchronously. Any other delay
            // under 50 is queued without delay, and no handle is returned.
            if (mode < 1 && getLooper().equals(Looper.myLooper())) {
                dispatchAction(0, action);
            } else {
                post(action);
            }
            return null;
        }

        CancellableTask work;
        // Giving the message the action as its callback makes dispatchMessage run the action when
        // the message is delivered.
        Message message = Message.obtain(this, action);
        if (action instanceof CancellableTask) {
            work = (CancellableTask) action;
            // A CancellableTask action serves as its own handle and is told about this handler so
            // cancel can dequeue it. A plain Runnable gets a DelayedWorkItem wrapper that holds it
            // weakly.
            work.attachHandler(this);
        } else {
            work = new DelayedWorkItem(this, action);
        }
        // arg1 carries the delay so that dispatchAction can repost the action with the same
        // interval.
        message.arg1 = mode;
        try {
            // Delivery is scheduled at the current uptime plus the mode in milliseconds, so 2000
            // fires about two seconds later; a rejected or failed send returns null.
            if (sendMessageAtTime(message, SystemClock.uptimeMillis() + mode)) {
                return work;
            }
        } catch (IllegalStateException t) {
            "CallHandler send job failed: ".concat(t.getClass().getName());
        }
        return null;
    }
}
