// Stands in for the config of a GMA file cache.
package app.core;

public interface FileCacheConfig {
}
