/*
 * Static helpers for frame timing and HTML parsing. The two FrameMetrics getters return durations
 * in nanoseconds.
 */
package app.core;

import android.text.Html;
import android.text.Spanned;
import android.view.FrameMetrics;

public abstract class FrameMetricsReader {
    public static long getDurationMetric(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(FrameMetrics.UNKNOWN_DELAY_DURATION);
    }

    /**
     * Flags come first here but second in Html.fromHtml.
     */
    public static Spanned fromHtml(int flags, String source) {
        return Html.fromHtml(source, flags);
    }

    public static long getTotalDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION);
    }
}
