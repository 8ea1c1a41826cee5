// Stands in for datatransport's StorageMetrics (cache size now and at most).
package app.core;

public final class CacheStats {
    public long currentCacheSizeBytes;
    public long maxCacheSizeBytes;
}
