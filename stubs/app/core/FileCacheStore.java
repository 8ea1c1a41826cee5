// Stands in for Lottie's NetworkCache: downloaded animations kept as files under the cache directory.
package app.core;

import android.content.Context;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class FileCacheStore {
    public final Context context;

    public FileCacheStore(Context context, int type) {
        this.context = context;
    }

    public static String fileName(String url, ContentType type, boolean temp) {
        return "lottie_cache_" + url.replaceAll("\\W+", "") + (temp ? type.tempExtension() : type.extension);
    }

    public final File getCacheDir() {
        File dir = new File(context.getCacheDir(), "lottie_network_cache");
        // A plain file already at this path is not deleted first, unlike in Lottie's NetworkCache.
        dir.mkdirs();
        return dir;
    }

    public final File writeTempFile(String url, InputStream stream, ContentType type) throws IOException {
        File file = new File(getCacheDir(), fileName(url, type, true));
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[1024];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } finally {
            stream.close();
        }
        return file;
    }
}
