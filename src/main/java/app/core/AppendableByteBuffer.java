/*
 * Copies byte ranges onto the end of a growable array, but only while enabled is set, and moves
 * position forward by each range's length. Callers must pass end not below start.
 */
package app.core;

import java.util.Arrays;

public final class AppendableByteBuffer {
    public static final byte[] START_CODE = new byte[]{0, 0, 1};
    public byte[] buffer = new byte[128];
    public boolean enabled;
    public int position;
    public int reserved;

    public final void appendBytes(int start, int end, byte[] data) {
        if (!this.enabled) {
            return;
        }
        int length = end - start;
        byte[] current = this.buffer;
        if (current.length < this.position + length) {
            // The new capacity is twice the size needed, not twice the old size. Example: position
            // 120 plus 20 bytes needs 140, which exceeds 128, so the array grows to 280.
            this.buffer = Arrays.copyOf(current, (this.position + length) * 2);
        }
        System.arraycopy(data, start, this.buffer, this.position, length);
        this.position += length;
    }
}
