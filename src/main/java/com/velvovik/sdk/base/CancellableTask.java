package com.velvovik.sdk.base;

import android.os.Handler;

/**
 * A Runnable that can be cancelled, checked for activity, and bound to a Handler.
 */
public interface CancellableTask extends Runnable {

    void cancel();

    boolean isActive();

    void attachHandler(Handler handler);
}
