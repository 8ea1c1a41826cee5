// Stands in for datatransport's EventStoreConfig (its default values).
package app.core;

public final class StoreConfig {
    public static final StoreConfig DEFAULT = new StoreConfig(10485760L, 200, 10000, 604800000L, 81920);
    public final long cleanupAge;

    /**
     * Keeps only cleanupAge and drops the other arguments, unlike datatransport.
     */
    public StoreConfig(long maxStorageSizeInBytes, int loadBatchSize, int criticalSectionEnterTimeoutMs, long cleanupAge, int maxBlobByteSizePerRow) {
        this.cleanupAge = cleanupAge;
    }
}
