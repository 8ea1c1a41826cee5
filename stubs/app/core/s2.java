// Stands in for okio.Sink under its minified name; forwards to a real okio Sink.
package app.core;

import okio.ForwardingSink;
import okio.Sink;

public final class s2 extends ForwardingSink {
    public s2(Sink delegate) {
        super(delegate);
    }
}
