// Stands in for a Google Mobile Ads preloaded ad waiting to enter the cache.
package app.core;

public final class PendingAd {
    public Object ad;
    public Object cache;
    public Object request;
}
