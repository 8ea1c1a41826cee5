/*
 * Static helpers calling two platform APIs directly: building a DisplayCutout from insets and four
 * bounding rectangles, and fetching historical process exit records.
 */
package app.core;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.graphics.Insets;
import android.graphics.Rect;
import android.view.DisplayCutout;

import java.util.List;

public abstract class AndroidCompat {

    public static DisplayCutout newDisplayCutout(Insets safeInsets, Rect boundLeft, Rect boundTop, Rect boundRight, Rect boundBottom, Insets waterfallInsets) {
        return new DisplayCutout(safeInsets, boundLeft, boundTop, boundRight, boundBottom, waterfallInsets);
    }

    public static List<ApplicationExitInfo> historicalExitReasons(ActivityManager activityManager) {
        // Passing null, 0 and 0 asks for the calling app's own package, all processes, and no
        // limit on record count.
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
