// Stands in for ExoPlayer's Util (SDK level and null-safe equality).
package app.core;

import java.util.Objects;

public final class PlatformUtil {
    public static final int apiLevel = android.os.Build.VERSION.SDK_INT;

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
