package core;

import android.content.Context;

import com.squareup.picasso.LruCache;

/** The image loader's memory cache: Picasso's LruCache sized from the memory class. */
public final class MemoryCache {
    public final LruCache cache;

    /**
     * The context is only used to size the cache; this class keeps no reference to it.
     */
    public MemoryCache(Context context) {
        this.cache = new LruCache(context);
    }
}
