package app.core;

import android.content.Context;

/** Before a forced disconnect: the session's chosen server is forgotten. */
public final class DisconnectPreparer {
    public static void prepare(Context context) {
        // Clears the whole preferences store, every key in it.
        ContextUtils.clearSession(context);
    }
}
