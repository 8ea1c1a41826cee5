// Stands in for ExoPlayer's Timeline.Window.
package app.core;

public final class TimelineWindow {
    /**
     * Stores nothing, unlike ExoPlayer.
     */
    public final TimelineWindow set(MediaItemData mediaItem, boolean isDynamic, boolean isLive, ManifestData manifest, long positionInFirstPeriodUs) {
        return this;
    }
}
