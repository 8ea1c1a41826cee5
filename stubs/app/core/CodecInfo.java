// Stands in for ExoPlayer's MediaCodecInfo (the codec's name).
package app.core;

public final class CodecInfo {
    public final String name;

    public CodecInfo(String name) {
        this.name = name;
    }
}
