// Stands in for the phenotype helper that gives the measurement flags' content URI (none here).
package app.core;

import android.net.Uri;

public final class FlagUris {
    public static Uri contentUri() {
        return Uri.EMPTY;
    }
}
