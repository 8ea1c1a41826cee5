// Stands in for the Google Mobile Ads preloaded-ad cache: loaded ads by key.
package app.core;

import java.util.HashMap;

public final class AdCache {
    public final HashMap<Object, Object> entries = new HashMap<>();
}
