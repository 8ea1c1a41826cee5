// Stands in for okio.Okio (file sinks) under its minified name; hands on to the real okio.Okio.
package app.core;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.logging.Logger;

import okio.Okio;

public final class k70 {
    public static final Logger a = Logger.getLogger("okio.Okio");

    public static s2 a(File file) throws FileNotFoundException {
        return new s2(Okio.appendingSink(file));
    }

    public static s2 b(File file) throws FileNotFoundException {
        return new s2(Okio.sink(file));
    }
}
