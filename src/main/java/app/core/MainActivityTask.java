/*
 * Runnable that runs a MainActivity step chosen by an action code: 0 opens CheckInternetActivity;
 * any other value hides the loading view, dismisses the dialog and stops the connection through
 * ConnectionStopper.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.jalnevo.vpn.activity.CheckInternetActivity;
import com.jalnevo.vpn.activity.MainActivity;

public final class MainActivityTask implements Runnable {

    public final int action;
    public final MainActivity mainActivity;

    public MainActivityTask(MainActivity mainActivity, int action) {
        this.action = action;
        this.mainActivity = mainActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MainActivity mainActivity = this.mainActivity;
        switch (this.action) {
            case 0:
                mainActivity.startActivity(new Intent(mainActivity, CheckInternetActivity.class));
                return;
            // Every nonzero action lands here, and the activity's dialog is dismissed
            // unconditionally, so it must be non-null.
            default:
                mainActivity.loadingView.setVisibility(View.INVISIBLE);
                mainActivity.dialog.dismiss();
                ConnectionStopper.stop(mainActivity.getApplicationContext());
                return;
        }
    }
}
