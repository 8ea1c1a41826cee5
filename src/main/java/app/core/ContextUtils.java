package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;

/**
 * Context helpers of the app: its own preferences store and data clearing.
 */
public final class ContextUtils {

    public static SharedPreferences prefs(Context context) {
        // A store named after the package, in private mode (0).
        return context.getSharedPreferences(context.getPackageName(), 0);
    }

    public static void saveString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** Forgets what the session saved (the chosen server). */
    public static void clearSession(Context context) {
        // clear() removes every key in this store, not only the chosen server. apply() writes in
        // the background.
        prefs(context).edit().clear().apply();
    }

    /** Wipes all of the app's data, as the system settings screen does. */
    public static void clearAppData(Context context) {
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).clearApplicationUserData();
    }

    public static int roundToInt(float value) {
        // Math.round would turn NaN into 0, so NaN throws instead. Halves round up, e.g. 2.5 gives
        // 3 and -2.5 gives -2.
        if (Float.isNaN(value)) throw new IllegalArgumentException("Cannot round NaN value.");
        return Math.round(value);
    }

    public static long toLong(double value) {
        if (Double.isNaN(value)) throw new IllegalArgumentException("Cannot round NaN value.");
        return Math.round(value);
    }
}
