// Stands in for the phenotype flag factory bound to a flag content URI.
package app.core;

import android.net.Uri;

public final class FlagFactory {

    public FlagFactory(Uri uri, boolean skipOverrides, boolean disableBypassPhenotype) {
    }

    public Flag createBoolean(String name, boolean defaultValue) {
        return new Flag(name, defaultValue);
    }
}
