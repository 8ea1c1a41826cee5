// Stands in for ExoPlayer's SeekMap.
package app.core;

public interface SeekInfo {
    SeekPositionPair getSeekPoints(long timeUs);

    boolean isSeekable();

    long getDurationUs();
}
