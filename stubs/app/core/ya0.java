// Stands in for okio.RealBufferedSink under its minified name; hands on to okio.Okio.buffer(sink).
package app.core;

import java.io.IOException;

import okio.BufferedSink;
import okio.Okio;

public final class ya0 {
    public final BufferedSink sink;
    public final u6 a;

    public ya0(s2 sink) {
        this.sink = Okio.buffer(sink);
        this.a = new u6(this.sink.buffer());
    }

    public void emit() throws IOException {
        sink.emit();
    }

    public void flush() throws IOException {
        sink.flush();
    }

    public void close() throws IOException {
        sink.close();
    }
}
