// Stands in for a Google Mobile Ads preload request: the cache, the key and the loaded result.
package app.core;

public final class AdLoadRequest {
    public Object cache;
    public Object key;
    public Object result;
}
