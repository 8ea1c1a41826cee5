// Stands in for Volley's ByteArrayPool (handed on to the real one, 4 KB).
package app.core;

import com.android.volley.toolbox.ByteArrayPool;

public final class ByteBufferPool extends ByteArrayPool {
    public ByteBufferPool() {
        super(4096);
    }
}
