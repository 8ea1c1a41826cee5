package com.velvovik.internal.impl;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.util.LruCache;

import com.velvovik.internal.services.SdkConfig;
import com.velvovik.sdk.base.CancellableTask;

import java.util.ArrayList;
import java.util.List;

import app.core.CachedBitmap;
import app.core.ImageAction;
import app.core.ImageJob;
import app.core.ImageLoader;
import app.core.LoadSource;
import app.core.LoadStats;
import app.core.LogUtils;
import app.core.Preconditions;

/**
 * Mode 0 dispatches Runnables with error capture; mode 4 handles image loader messages 3, 8 and
 * 13; mode 5 reposts an empty message every second.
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
     * Here mode is the delay in milliseconds carried in arg1; delays above 40 make an active
     * CancellableTask repeat.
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
            if (SdkConfig.throwErrors) {
                // With throwErrors set the error escapes to the looper; otherwise it is swallowed.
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
            case 4: {
                // 13 resumes batched actions, 8 delivers finished jobs, 3 cancels an action whose
                // target was collected; any other value fails fast.
                int what = msg.what;
                if (what != 3) {
                    if (what != 8) {
                        if (what != 13) {
                            throw new AssertionError("Unknown handler message received: " + msg.what);
                        }
                        List<ImageAction> actions = (List<ImageAction>) msg.obj;
                        int size = actions.size();
                        for (int i = 0; i < size; i++) {
                            ImageAction action = actions.get(i);
                            ImageLoader loader = action.loader;
                            Bitmap bitmap;
                            // Bit 1 of the memory policy skips the memory cache lookup
                            if ((action.memoryPolicy & 1) == 0) {
                                CachedBitmap cached = (CachedBitmap) ((LruCache) loader.memoryCache.lruCache).get(action.key);
                                if (cached != null) {
                                    bitmap = cached.bitmap;
                                } else {
                                    bitmap = null;
                                }
                                LoadStats stats = loader.stats;
                                if (bitmap != null) {
                                    stats.handler.sendEmptyMessage(0);
                                } else {
                                    stats.handler.sendEmptyMessage(1);
                                }
                            } else {
                                bitmap = null;
                            }
                            if (bitmap != null) {
                                LoadSource source = LoadSource.MEMORY;
                                loader.deliverResult(bitmap, source, action, null);
                                if (loader.loggingEnabled) {
                                    LogUtils.logWithDetails("Main", "completed", action.request.logId(), "from " + source);
                                }
                            } else {
                                // No cached bitmap, so the action goes back to the loader to load.
                                loader.resumeAction(action);
                                if (loader.loggingEnabled) {
                                    LogUtils.logEvent("Main", "resumed", action.request.logId());
                                }
                            }
                        }
                        return;
                    }
                    List<ImageJob> jobs = (List<ImageJob>) msg.obj;
                    int size = jobs.size();
                    for (int i = 0; i < size; i++) {
                        ImageJob job = jobs.get(i);
                        ImageLoader loader = job.loader;
                        ImageAction single = job.action;
                        ArrayList joined = job.actions;
                        boolean hasJoined = joined != null && !joined.isEmpty();
                        // Jobs with no waiting actions are skipped.
                        if (single != null || hasJoined) {
                            Uri uri = job.request.uri;
                            Exception exception = job.exception;
                            Bitmap result = job.result;
                            LoadSource source = job.loadedFrom;
                            if (single != null) {
                                // The same result, source and exception go to the single action
                                // and to every joined action.
                                loader.deliverResult(result, source, single, exception);
                            }
                            if (hasJoined) {
                                int joinedSize = joined.size();
                                for (int j = 0; j < joinedSize; j++) {
                                    loader.deliverResult(result, source, (ImageAction) joined.get(j), exception);
                                }
                            }
                        }
                    }
                    return;
                }
                ImageAction action = (ImageAction) msg.obj;
                if (action.loader.loggingEnabled) {
                    LogUtils.logWithDetails("Main", "canceled", action.request.logId(), "target got garbage collected");
                }
                action.loader.cancelRequest(action.getTarget());
                return;
            }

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
                Preconditions.checkNotNullParameter(msg, "msg");
                // Messages without a callback are ignored in mode 0.
                Runnable callback = msg.getCallback();
                if (callback != null) {
                    // arg1 holds the delay the action was posted with, used to decide on
                    // repeating.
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
            // A delay below 1 on this handler's own looper runs at once instead of waiting a loop
            // turn.
            if (mode < 1 && getLooper().equals(Looper.myLooper())) {
                dispatchAction(0, action);
            } else {
                post(action);
            }
            // Delays under 50 return no handle, so they cannot be cancelled through the result.
            return null;
        }

        CancellableTask work;
        Message message = Message.obtain(this, action);
        if (action instanceof CancellableTask) {
            work = (CancellableTask) action;
            work.attachHandler(this);
        } else {
            // Plain Runnables get a weak wrapper so the returned task can cancel them.
            work = new DelayedWorkItem(this, action);
        }
        message.arg1 = mode;
        try {
            // sendMessageAtTime returns false or throws when the looper is quitting; then null is
            // returned.
            if (sendMessageAtTime(message, SystemClock.uptimeMillis() + mode)) {
                return work;
            }
        } catch (IllegalStateException t) {
            "CallHandler send job failed: ".concat(t.getClass().getName());
        }
        return null;
    }
}
