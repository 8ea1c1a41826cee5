// Stands in for firebase-encoders' ObjectEncoder.
package app.core;

public interface EncoderRegistry extends Encoder {
}
