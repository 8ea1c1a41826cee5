// Stands in for firebase-encoders' default fallback encoder: a type with no registered encoder cannot be encoded.
package app.core;

public final class Encoders {
    public static final Encoder DEFAULT = (value, context) -> {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    };
}
