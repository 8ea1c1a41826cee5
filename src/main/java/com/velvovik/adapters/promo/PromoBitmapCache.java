/*
 * Keeps a decoded promo image in memory in front of the superclass's file cache. getResult returns
 * the softly held bitmap while it is still alive. Otherwise it decodes the target's cache file,
 * logs the outcome and holds the new bitmap softly. deleteCache drops the memory copy before the
 * superclass removes the file, so a stale bitmap is not returned afterwards.
 */
package com.velvovik.adapters.promo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.lang.ref.SoftReference;

import app.core.FutureUtils;
import app.core.Preconditions;

public final class PromoBitmapCache extends PromoFileCache {

    /**
     * A soft reference lets the garbage collector free the bitmap under memory pressure; the next
     * getResult then decodes the file again.
     */
    public SoftReference cachedBitmap;

    public PromoBitmapCache() {
        super(0);
    }

    @Override
    public final Object getResult(PromoCache target, DownloadLogger infoOut) {
        Preconditions.checkNotNull(target, "target");
        Preconditions.checkNotNull(infoOut, "logger");
        // A never-set or cleared reference gives null and sends control to the file.
        Object result = (cachedBitmap != null) ? cachedBitmap.get() : null;
        if (result == null) {
            File file = getCacheFile(target);
            // With no file, null is returned and nothing is logged.
            if (file != null && file.exists()) {
                String path = file.getAbsolutePath();
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    FileInputStream input = new FileInputStream(file);
                    Throwable failure = null;

                    try {
                        Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);
                        // decodeStream returns null for data it cannot decode; that case logs an
                        // error and returns null, since result is null here.
                        if (bitmap == null) {
                            infoOut.logError(new StringBuilder()
                                    .append(target.getTypeName())
                                    .append(" Bitmap load in memory failed ").append(path)
                                    .toString());
                            return result;
                        }
                        infoOut.log(new StringBuilder()
                                .append(target.getTypeName())
                                .append(" Bitmap load in memory successes ").append(path)
                                .toString());
                        cachedBitmap = new SoftReference(bitmap);
                        return bitmap;
                    } catch (Throwable e) {
                        failure = e;
                        throw e;
                    } finally {
                        // Runs on every exit from the decode, including both returns, so the
                        // stream is closed each time.
                        FutureUtils.closeWithSuppressed(input, failure);
                    }
                } catch (Throwable e) {
                    new StringBuilder().append("Create ")
                            .append(target.getTypeName()).append(" bitmap ").append(path);
                }
            }
        }

        return result;
    }

    @Override
    public final void deleteCache(PromoCache target) {
        Preconditions.checkNotNull(target, "target");
        cachedBitmap = null;
        super.deleteCache(target);
    }

    @Override
    public final void releaseTarget(PromoCache target) {
        Preconditions.checkNotNull(target, "target");
        target.isReady();
        // Clears the inherited loader reference for this cache.
        loader = null;
    }
}
