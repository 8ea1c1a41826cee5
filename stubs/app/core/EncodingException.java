// Stands in for firebase-encoders' EncodingException (also named EncoderException).
package app.core;

public final class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
