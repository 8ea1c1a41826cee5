package com.velvovik.adapters;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.core.TaskRunnable;
import com.jalnevo.vpn.activity.CheckInternetActivity;
import com.velvovik.sdk.base.AdExecutors;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;

/** The app's pre-connection ad, and a pump of the SDK's loopers, for the network tests. */
public final class Ads {

  /** The internet check passed with its ad on (TaskRunnable 25); returns once the screen moved on (or gave up). */
  public static CheckInternetActivity connect() {
    // Built but not set up, so no lifecycle runs and no probe starts; the fields below alone
    // decide the flow.
    CheckInternetActivity check = Robolectric.buildActivity(CheckInternetActivity.class).get();
    check.connecting = true;
    check.isAdEnabled = true;
    check.adUnitId = "ad";
    // Runs the step after a passed check directly on the test thread.
    new TaskRunnable(check, 25).run();
    pump(check::isFinishing);
    return check;
  }

  /** Runs what the main and the SDK's background loopers have due until {@code done}, for about a second at most. */
  public static void pump(BooleanSupplier done) {
    Looper background = AdExecutors.backgroundHandler.getLooper();
    // 500 rounds with a 2 ms pause bound the pump at about a second; unlike LocalServer.await it
    // does not fail on timeout, so callers assert afterwards.
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      // Both loopers are run each round, since ad work hops between them.
      shadowOf(background).idle();
      try {
        Thread.sleep(2);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
  }
}
