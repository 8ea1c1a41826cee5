/*
 * Copies the STATE extra of each received broadcast into the shared V2raySettings.currentState; a
 * missing extra, or one of another type, leaves the previous state in place.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Keeps the state of the connection's V2RAY_CONNECTION_INFO broadcasts in V2raySettings. */
public final class ConnectionInfoReceiver extends BroadcastReceiver {
    public final int mode;

    public ConnectionInfoReceiver(int mode) {
        this.mode = mode;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Object state = intent.getSerializableExtra("STATE");
        if (state instanceof V2raySettings.State) {
            V2raySettings.currentState = (V2raySettings.State) state;
        }
    }
}
