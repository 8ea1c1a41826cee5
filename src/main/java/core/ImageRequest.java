package core;

import android.net.Uri;
import android.widget.ImageView;

/** One image to load from a Uri. */
public final class ImageRequest {
    public final ImageLoader loader;
    public final Uri uri;

    public ImageRequest(ImageLoader loader, Uri uri) {
        this.loader = loader;
        this.uri = uri;
    }

    /** Loads the image asynchronously into the view. */
    public void into(ImageView view) {
        // Picasso's into must be called on the main thread.
        loader.picasso.load(uri).into(view);
    }
}
