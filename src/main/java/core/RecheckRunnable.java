/*
 * Retries the connectivity check for CheckInternetActivity. It counts one more attempt and clears
 * the connecting flag, then runs a TaskRunner with code 28 on a new single-thread executor, with a
 * Handler on the main looper.
 */
package core;

import android.os.Handler;
import android.os.Looper;

import com.jalnevo.vpn.activity.CheckInternetActivity;

import java.util.concurrent.Executors;

import app.core.TaskRunner;

/** Runs the reachability check again. */
public final class RecheckRunnable implements Runnable {
    public final CheckInternetActivity activity;
    public final int mode;

    public RecheckRunnable(CheckInternetActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        activity.attempts++;
        activity.connecting = false;
        Executors.newSingleThreadExecutor().execute(new TaskRunner(28, activity, new Handler(Looper.getMainLooper())));
    }
}
