// Stands in for ExoPlayer's SeekMap.SeekPoints (the points at or before and after a time).
package app.core;

public final class SeekPositionPair {
    public final SeekPosition first;
    public final SeekPosition second;

    public SeekPositionPair(SeekPosition first, SeekPosition second) {
        this.first = first;
        this.second = second;
    }
}
