// Stands in for Volley's NetworkUtility (body reading through the pool, 304 answers, slow-request log).
package app.core;

import com.android.volley.VolleyLog;
import com.android.volley.toolbox.PoolingByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class NetworkUtil {
    public static byte[] toByteArray(InputStream in, int contentLength, ByteBufferPool pool) throws IOException {
        PoolingByteArrayOutputStream bytes = new PoolingByteArrayOutputStream(pool, contentLength);
        byte[] buffer = pool.getBuf(1024);
        try {
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            return bytes.toByteArray();
        } finally {
            // A close() IOException propagates, skipping both releases below; Volley catches and
            // logs it.
            in.close();
            pool.returnBuf(buffer);
            bytes.close();
        }
    }

    public static HttpResponseData notModified(NetworkRequest request, long networkTimeMs, List headers) {
        CacheEntry entry = request.cacheEntry;
        // Passes headers unchanged; Volley merges the cached entry's headers in.
        return new HttpResponseData(304, entry == null ? null : entry.data, true, networkTimeMs, headers);
    }

    public static void logSlowRequest(long requestLifetimeMs, NetworkRequest request, byte[] responseContents, int statusCode) {
        if (VolleyLog.DEBUG || requestLifetimeMs > 3000) {
            VolleyLog.d("HTTP response for request=<%s> [lifetime=%d], [size=%s], [rc=%d]", request.url, requestLifetimeMs, responseContents != null ? responseContents.length : "null", statusCode);
        }
    }
}
