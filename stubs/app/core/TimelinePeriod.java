// Stands in for ExoPlayer's Timeline.Period.
package app.core;

public final class TimelinePeriod {

    /**
     * Ignores its arguments, unlike ExoPlayer, which stores them.
     */
    public final TimelinePeriod set(Object id, Object uid, int windowIndex, long durationUs, boolean isPlaceholder) {
        return this;
    }
}
