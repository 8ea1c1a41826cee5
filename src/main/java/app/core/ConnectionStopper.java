package app.core;

import android.content.Context;

/** The user's stop of the VPN connection. */
public final class ConnectionStopper {
    public static void stop(Context context) {
        // Stops through the shared V2rayManager instance, with a null message.
        V2rayManager.stopWithMessage(V2rayManager.getInstance(), context, null);
    }
}
