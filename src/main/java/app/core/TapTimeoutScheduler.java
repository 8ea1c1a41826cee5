/*
 * Builds a future that completes with null, bounded by a timeout read from a flag, with the
 * timeout scheduled on the executor passed in.
 */
package app.core;

import android.view.MotionEvent;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TapTimeoutScheduler {
  public final ScheduledExecutorService executor;

  public MotionEvent upEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0);
  public MotionEvent downEvent = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0);

  public TapTimeoutScheduler(ScheduledExecutorService executor) {
    this.executor = executor;
  }

  /**
   * Returns a future of null bounded by the configured timeout in milliseconds.
   */
  public final SignalFuture awaitWithTimeout() {
    SignalFuture deadline = SignalFuture.from(
        FutureUtils.immediateFuture(null));
    // The flag value is cast to Long and read as milliseconds, so a value of any other type makes
    // the cast throw ClassCastException.
    return FutureUtils.withTimeout(deadline,
        (Long) FlagConfig.timeoutMillis.getValue(),
        TimeUnit.MILLISECONDS,
            executor);
  }
}
