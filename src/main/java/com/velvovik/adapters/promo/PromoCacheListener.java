/*
 * Callback for cache item state changes with an error text, plus DownloadLogger's logging.
 */
package com.velvovik.adapters.promo;

public interface PromoCacheListener extends DownloadLogger{
    void onCacheStateChanged(PromoCache cache, String error);
}
