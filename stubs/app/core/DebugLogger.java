// Stands in for Lottie's Logger (handed on to the real one).
package app.core;

import com.airbnb.lottie.utils.Logger;

public final class DebugLogger {
    public static void trace() {
    }

    public static void warn(String message) {
        Logger.warning(message);
    }
}
