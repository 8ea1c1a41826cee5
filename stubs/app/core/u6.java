// Stands in for okio.Buffer under its minified name; holds the real okio.Buffer.
package app.core;

import okio.Buffer;

public final class u6 {
    public final Buffer a;

    public u6(Buffer buffer) {
        this.a = buffer;
    }
}
