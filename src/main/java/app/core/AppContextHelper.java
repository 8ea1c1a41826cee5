package app.core;

import android.content.Context;

/** The user's stop of the VPN connection. */
public final class AppContextHelper {
    public static void handle(Context context) {
        V2rayManager.stopWithMessage(V2rayManager.getInstance(), context, null);
    }
}
