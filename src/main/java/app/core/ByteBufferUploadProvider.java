/*
 * Feeds one in-memory ByteBuffer to Cronet as an upload body. Each read copies as many of the
 * buffer's remaining bytes as fit into the sink buffer and advances the buffer's position. Rewind
 * resets the position to zero so the body can be sent again, and getLength reports the buffer's
 * limit as the total size.
 */
package app.core;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

public final class ByteBufferUploadProvider extends UploadDataProvider {
    public final ByteBuffer buffer;

    public ByteBufferUploadProvider(ByteBuffer byteBuffer) {
        this.buffer = byteBuffer;
    }

    @Override
    public final void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) {
        if (!byteBuffer.hasRemaining()) {
            throw new IllegalStateException("Cronet passed a buffer with no bytes remaining");
        }
        ByteBuffer byteBuffer2 = this.buffer;
        if (byteBuffer.remaining() >= byteBuffer2.remaining()) {
            byteBuffer.put(byteBuffer2);
        } else {
            // Copy only as much as fits into the sink buffer, then restore the limit.
            int iLimit = byteBuffer2.limit();
            int iPosition = byteBuffer2.position();
            ((Buffer) byteBuffer2).limit(byteBuffer.remaining() + iPosition);
            byteBuffer.put(byteBuffer2);
            ((Buffer) byteBuffer2).limit(iLimit);
        }
        // Reports the copy as done with the final-chunk flag false; the total size is taken from
        // getLength.
        uploadDataSink.onReadSucceeded(false);
    }

    @Override
    public final void rewind(UploadDataSink uploadDataSink) {
        ((Buffer) this.buffer).position(0);
        uploadDataSink.onRewindSucceeded();
    }

    @Override
    public final long getLength() {
        // Uses the limit rather than remaining(), so the length counts from index zero, which
        // matches rewind's reset to position 0.
        return this.buffer.limit();
    }
}
