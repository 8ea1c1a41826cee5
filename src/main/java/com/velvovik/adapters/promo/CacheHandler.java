/*
 * Strategy a PromoCache delegates its storage work to: status checks, file paths, deletion,
 * loading, fetching and release.
 */
package com.velvovik.adapters.promo;

import java.io.File;

public interface CacheHandler {
    String getStatus(PromoCache target);

    void releaseTarget(PromoCache target);

    File getCacheFile(PromoCache target);

    void deleteCache(PromoCache target);

    void startLoad(PromoCache target, DownloadLogger logger);

    Object getResult(PromoCache target, DownloadLogger logger);
}
