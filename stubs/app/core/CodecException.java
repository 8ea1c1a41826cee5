// Stands in for ExoPlayer's MediaCodecDecoderException.
package app.core;

/**
 * Keeps only the message and cause; ExoPlayer's exception also holds the codec info.
 */
public class CodecException extends Exception {

    public CodecException(Throwable cause, CodecInfo codecInfo) {
        super("Decoder failed: " + (codecInfo == null ? null : codecInfo.name), cause);
    }
}
