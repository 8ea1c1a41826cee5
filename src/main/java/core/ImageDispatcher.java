/*
 * Holds the parts ImageLoader builds its Picasso instance from; it stores what the constructor
 * receives and does no work of its own.
 */
package core;

import android.content.Context;
import android.os.Handler;

/** What the image loader runs its requests with: threads, main-thread handler, downloader. */
public final class ImageDispatcher {
    public final Context context;
    public final LoaderExecutor executor;
    public final Handler mainHandler;
    public final HttpDownloader downloader;
    public final MemoryCache cache;
    public final CacheStats stats;

    /**
     * No argument is checked here. ImageLoader reads only the downloader and executor from this
     * holder and takes its memory cache as a separate argument.
     */
    public ImageDispatcher(Context context, LoaderExecutor executor, Handler mainHandler,
            HttpDownloader downloader, MemoryCache cache, CacheStats stats) {
        this.context = context;
        this.executor = executor;
        this.mainHandler = mainHandler;
        this.downloader = downloader;
        this.cache = cache;
        this.stats = stats;
    }
}
