// Stand-in for a Google Mobile Ads internal: the load failure logger
package app.core;

import android.util.Log;


public final class ErrorLogger {
    public static void logFailure(int code, String where, Throwable error) { Log.w("Ads", where + " code " + code, error); }
}
