// Stands in for okio.BufferedSource under its minified name; forwards to a real okio source.
package app.core;

import java.io.IOException;

import okio.ForwardingSource;
import okio.Source;

public final class b7 extends ForwardingSource {
    public b7(Source delegate) {
        super(delegate);
    }

    public long read(u6 sink, long byteCount) throws IOException {
        return read(sink.a, byteCount);
    }
}
