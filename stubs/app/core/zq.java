// Stands in for okio.GzipSource under its minified name; forwards to a real okio.GzipSource.
package app.core;

import okio.ForwardingSource;
import okio.GzipSource;

public final class zq extends ForwardingSource {
    public zq(b7 source) {
        super(new GzipSource(source));
    }
}
