// Stands in for Play services' PlatformVersion.isAtLeastO() under a renamed name.
package app.core;

import android.os.Build;

public final class VersionUtils {
    public static boolean isModern() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
