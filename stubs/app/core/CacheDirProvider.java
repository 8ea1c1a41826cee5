// Stands in for Volley's DiskBasedCache.FileSupplier.
package app.core;

import java.io.File;

public interface CacheDirProvider {
    File getCacheDirectory();
}
