// Stands in for ExoPlayer's Timeline.Window.
package app.core;

public final class TimelineWindow {
    public static final Object DEFAULT_UID = new Object();
    public MediaItemData mediaItem;
    public boolean isDynamic;
    public boolean isLive;
    public ManifestData manifest;
    public long positionInFirstPeriodUs;

    public final TimelineWindow set(MediaItemData mediaItem, boolean isDynamic, boolean isLive, ManifestData manifest, long positionInFirstPeriodUs) {
        this.mediaItem = mediaItem;
        this.isDynamic = isDynamic;
        this.isLive = isLive;
        this.manifest = manifest;
        this.positionInFirstPeriodUs = positionInFirstPeriodUs;
        return this;
    }
}
