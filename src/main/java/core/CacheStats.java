package core;

/** Statistics of the image loader's memory cache. */
public final class CacheStats {
    /**
     * Holds only the cache; no counts are kept here.
     */
    public final MemoryCache cache;

    public CacheStats(MemoryCache cache) {
        this.cache = cache;
    }
}
