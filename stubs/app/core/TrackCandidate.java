// Stands in for ExoPlayer's DefaultTrackSelector.VideoTrackInfo (the fields the format order reads).
package app.core;

public class TrackCandidate {
    public boolean isSupported;
    public boolean isWithinLimits;
    public int bitrate;
    public int pixelCount;
}
