// Stands in for Volley's Request (URL, cache entry, retry policy, markers).
package app.core;

import java.util.ArrayList;

public class NetworkRequest {
    public String url;
    public CacheEntry cacheEntry;
    public RetryState retryState = new RetryState();
    public final ArrayList markers = new ArrayList();

    public void addMarker(String marker) {
        markers.add(marker);
    }
}
