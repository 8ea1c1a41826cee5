// Stands in for datatransport's Logging: tags prefixed with "TRuntime." and formatted debug lines.
package app.core;

import android.util.Log;

public final class Logging {
    public static String tag(String name) {
        return "TRuntime." + name;
    }

    public static void debug(Object arg, String name, String format) {
        String tag = tag(name);
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format(format, arg));
        }
    }
}
