package app.core;

import android.text.Html;
import android.text.Spanned;
import android.view.FrameMetrics;

public abstract class FrameMetricsReader {
    public static long getDurationMetric(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(0);
    }

    public static Spanned fromHtml(int flags, String source) {
        return Html.fromHtml(source, flags);
    }

    public static long getTotalDuration(FrameMetrics frameMetrics) {
        return frameMetrics.getMetric(8);
    }
}
