/*
 * Implements Picasso's Downloader by passing each load and the shutdown straight to an
 * OkHttp3Downloader created from the context.
 */
package core;

import android.content.Context;

import com.squareup.picasso.Downloader;
import com.squareup.picasso.OkHttp3Downloader;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

/** The image loader's downloader: Picasso's OkHttp downloader with its disk cache. */
public final class HttpDownloader implements Downloader {
    public final OkHttp3Downloader delegate;

    public HttpDownloader(Context context) {
        this.delegate = new OkHttp3Downloader(context);
    }

    @Override
    public Response load(Request request) throws IOException {
        // OkHttp's response is returned unchanged, and any IOException reaches Picasso as the
        // request's failure.
        return delegate.load(request);
    }

    @Override
    public void shutdown() {
        delegate.shutdown();
    }
}
