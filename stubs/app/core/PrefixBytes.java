// Stands in for Tink's util.Bytes: an immutable byte string (an output prefix).
package app.core;

/**
 * Equality is by identity here, while Tink's Bytes compares contents.
 */
public final class PrefixBytes {
    private final byte[] data;

    private PrefixBytes(byte[] data) {
        this.data = data;
    }

    public static PrefixBytes of(byte[] data) {
        return new PrefixBytes(data.clone());
    }

    public final byte[] bytes() {
        return data.clone();
    }
}
