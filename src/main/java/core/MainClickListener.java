/*
 * Dispatches main-screen clicks on the mode the listener was built with. Any mode other than 0, 1
 * and 3 falls through to the connection toggle, which is why 2 and 4 share one path. That path
 * reads V2raySettings.currentState to choose between stopping the connection and asking for VPN
 * permission.
 */
package core;

import android.app.Dialog;
import android.content.Intent;
import android.net.VpnService;
import android.view.View;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.core.view.GravityCompat;

import com.jalnevo.vpn.activity.FaqActivity;
import com.jalnevo.vpn.activity.MainActivity;
import com.jalnevo.vpn.activity.SelectServerActivity;

import app.core.DispatchAdapter;
import app.core.MainActivityTask;
import app.core.V2raySettings;

/**
 * Clicks of the main screen: 0 info, 1 server section, 2 primary text and 4 status animation
 * (connect or disconnect), 3 menu.
 */
public final class MainClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int mode;

    public MainClickListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                activity.startActivity(new Intent(activity, FaqActivity.class));
                return;
            case 1:
                activity.startActivity(new Intent(activity, SelectServerActivity.class));
                return;
            case 3:
                activity.drawerLayout.openDrawer(GravityCompat.START);
                return;
            default:
                // A running connection is stopped; otherwise the VPN permission is asked for, and
                // when it is already held the grant is answered at once.
                if (V2raySettings.currentState != V2raySettings.State.DISCONNECTED) {
                    // A spinner dialog is shown at once. Its progress bar and the dialog are
                    // stored on the activity, replacing earlier references, so the stop step can
                    // reach them.
                    ProgressBar progress = new ProgressBar(activity);
                    Dialog dialog = new Dialog(activity);
                    dialog.setContentView(progress);
                    dialog.show();
                    activity.loadingView = progress;
                    activity.dialog = dialog;
                    // The stop itself runs 500 ms later on the clicked view's handler, through
                    // MainActivityTask mode 1.
                    view.postDelayed(new MainActivityTask(activity, 1), 500L);
                    return;
                }
                // VpnService.prepare returns an Intent when the user still has to approve the VPN,
                // and null when approval is already held.
                Intent permission = VpnService.prepare(activity);
                if (permission != null) {
                    // The launcher's callback receives the user's answer to the system consent
                    // screen.
                    activity.resultLauncher.launch(permission);
                } else {
                    // -1 is Activity.RESULT_OK, so an app that already holds permission runs the
                    // same DispatchAdapter mode 13 path as an approved dialog, with no data
                    // attached.
                    new DispatchAdapter(activity, 13).onActivityResult(new ActivityResult(-1, null));
                }
        }
    }
}
