// Stands in for ExoPlayer's MediaCodecInfo (the codec's name).
package app.core;

public final class CodecInfo {
    public String name;
}
