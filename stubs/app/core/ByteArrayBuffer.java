// Stands in for ExoPlayer's ParsableByteArray (its backing array).
package app.core;

public final class ByteArrayBuffer {
    public byte[] data;

    public ByteArrayBuffer(int size) {
        this.data = new byte[size];
    }
}
