// Stand-in for a Google Mobile Ads internal: the ads logger (zzm), on android.util.Log
package app.core;

import android.util.Log;


public final class AdLog {
    public static void error(String msg) { Log.e("Ads", msg); }
    public static void logError(String msg, Throwable t) { Log.e("Ads", msg, t); }
    public static void logWarning(String msg) { Log.w("Ads", msg); }
    public static void warn(String msg) { Log.w("Ads", msg); }
    public static void warn(String msg, Throwable t) { Log.w("Ads", msg, t); }
}
