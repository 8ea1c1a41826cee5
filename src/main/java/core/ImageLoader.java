/*
 * Wraps one Picasso built from the dispatcher's downloader and executor, the given memory cache
 * and a request transformer. ImageRequest loads its images through that instance.
 */
package core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.squareup.picasso.Picasso;

/**
 * The shared image loader; a Picasso instance built from the given parts does the work.
 */
public final class ImageLoader {
    /**
     * volatile makes an assigned instance visible to all threads; the constructor itself never
     * sets it.
     */
    public static volatile ImageLoader instance;
    public static final Handler handler = new Handler(Looper.getMainLooper());
    public final Picasso picasso;

    public ImageLoader(Context context, ImageDispatcher dispatcher, MemoryCache cache,
            ImageTransformer transformer, CacheStats stats) {
        // The transformer is applied to every request before Picasso submits it.
        this.picasso = new Picasso.Builder(context)
                .downloader(dispatcher.downloader)
                .executor(dispatcher.executor)
                .memoryCache(cache.cache)
                .requestTransformer(transformer)
                .build();
    }
}
