package com.velvovik.adapters.promo;

/**
 * Receives the debug and error messages of a cache load.
 */
public interface DownloadLogger {
    /**
     * Progress and debug output; failures go to logError.
     */
    void log(String message);

    void logError(String message);
}
