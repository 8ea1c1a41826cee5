/*
 * Handles a click in CheckInternetActivity: in mode 0 it only closes the activity, and in any
 * other mode it first clears the app's data, then closes it.
 */
package app.core;

import android.view.View;

import com.jalnevo.vpn.activity.CheckInternetActivity;

public final class CheckInternetClickListener implements View.OnClickListener {
    public final CheckInternetActivity activity;

    public CheckInternetClickListener(CheckInternetActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    public final int mode;

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                activity.finish();
                break;
            }
            default: {
                // Any non-zero mode lands here, so clearing happens before finish, through the
                // application context rather than the activity.
                ContextUtils.clearAppData(activity.getApplicationContext());
                activity.finish();
                break;
            }
        }
    }
}
