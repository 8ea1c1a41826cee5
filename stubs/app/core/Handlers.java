// Stands in for a bundled library's shared main-thread Handler holder.
package app.core;

import android.os.Handler;
import android.os.Looper;

public final class Handlers {
    public static final Handler main = new Handler(Looper.getMainLooper());
}
