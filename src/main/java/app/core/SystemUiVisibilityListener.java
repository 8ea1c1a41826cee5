/*
 * Watches system UI visibility for an OpenUrlActivity. When the tested bits are cleared, it
 * schedules the activity's runnable i on its handler g to run 500 ms later.
 */
package app.core;

import android.os.Handler;
import android.view.View;

import com.ironsource.sdk.controller.OpenUrlActivity;

public final class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    public final OpenUrlActivity activity;

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        // neither hide-navigation nor immersive-sticky is set any more: re-apply after a short delay
        if ((visibility & 4098) == 0) {
            OpenUrlActivity activity = this.activity;
            Handler activityHandler = activity.g;
            SystemUiRunnable runnable = activity.i;
            // Removing first keeps at most one pending copy when changes arrive in quick
            // succession, and it restarts the delay each time.
            activityHandler.removeCallbacks(runnable);
            activity.g.postDelayed(runnable, 500L);
        }
    }

    public SystemUiVisibilityListener(OpenUrlActivity activity) {
        this.activity = activity;
    }
}
