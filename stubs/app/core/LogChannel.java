// Stands in for one of the measurement logger's level channels: writes the message and its arguments to logcat.
package app.core;

import android.util.Log;

public class LogChannel {
    public int level;

    public void log(String message) {
        Log.println(level, "FA", message);
    }

    public void logWithArg(Object arg, String message) {
        log(message + ": " + arg);
    }

    public void logWithTwoArgs(Object arg1, Object arg2, String message) {
        log(message + ": " + arg1 + ", " + arg2);
    }

    public void logWithThreeArgs(String message, Object arg1, Object arg2, Object arg3) {
        log(message + ": " + arg1 + ", " + arg2 + ", " + arg3);
    }
}
