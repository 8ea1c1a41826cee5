// Stands in for a default encoder object (no state): a shingle hash as its 4 low bytes, big-endian.
package app.core;

public final class DefaultHashEncoder implements HashEncoder {
    public byte[] encode(long hash) {
        return new byte[]{(byte) (hash >> 24), (byte) (hash >> 16), (byte) (hash >> 8), (byte) hash};
    }
}
