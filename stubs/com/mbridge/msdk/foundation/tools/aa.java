// Stands in for Mintegral's renamed logger.
package com.mbridge.msdk.foundation.tools;

import android.util.Log;

public final class aa {
    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static void d(String tag, String message) {
        Log.e(tag, message);
    }
}
