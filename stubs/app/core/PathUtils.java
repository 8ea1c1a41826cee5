// Stands in for Lottie's Utils trim helpers (handed on to the real ones).
package app.core;

import android.graphics.Path;
import android.graphics.PathMeasure;
import com.airbnb.lottie.utils.Utils;

public final class PathUtils {
    public static final PathMeasure PATH_MEASURE = new PathMeasure();

    public static void applyTrim(Path path, float start, float end, float offset) {
        Utils.applyTrimPathIfNeeded(path, start, end, offset);
    }
}
