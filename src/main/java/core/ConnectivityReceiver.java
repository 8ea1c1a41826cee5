/*
 * Copies the DURATION string extra of each received broadcast into the main screen's footer text.
 */
package core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalnevo.vpn.activity.MainActivity;

/** Shows the connection's running time from its status broadcasts on the main screen. */
public final class ConnectivityReceiver extends BroadcastReceiver {
    public final MainActivity activity;
    public final int mode;

    public ConnectivityReceiver(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String duration = intent.getStringExtra("DURATION");
        // A broadcast without that extra leaves the footer showing its previous value.
        if (duration != null) {
            activity.footerText.setText(duration);
        }
    }
}
