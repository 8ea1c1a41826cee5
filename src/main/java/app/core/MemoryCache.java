package app.core;

import android.graphics.Bitmap;
import android.util.LruCache;

/** A bitmap cache limited to maxSize bytes. */
public final class MemoryCache extends LruCache<String, Bitmap> {
    public MemoryCache(int maxSize) {
        super(maxSize);
    }

    @Override
    protected int sizeOf(String key, Bitmap value) {
        // Counts bytes, so maxSize is a byte budget, not an entry count.
        return value.getAllocationByteCount();
    }
}
