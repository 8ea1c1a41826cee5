// Stands in for protobuf's ByteString (also named ByteChunk, ByteSequence, ByteSource, ByteValue): immutable bytes.
package app.core;

import java.io.ByteArrayOutputStream;
import java.util.List;

public final class ByteData {
    public static final ByteData EMPTY = new ByteData(new byte[0]);
    public final byte[] bytes;

    /**
     * Keeps the caller's array as is, with no copy; protobuf's ByteString offers no public
     * constructor.
     */
    public ByteData(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteData copyFrom(int offset, int size, byte[] data) {
        byte[] copy = new byte[size];
        System.arraycopy(data, offset, copy, 0, size);
        return new ByteData(copy);
    }

    public static ByteData concat(List parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (Object part : parts) {
            out.write(((ByteData) part).bytes, 0, ((ByteData) part).bytes.length);
        }
        return new ByteData(out.toByteArray());
    }

    public final byte[] toByteArray() {
        return bytes.clone();
    }
}
