// Stands in for ExoPlayer's MediaItem (id and URI).
package app.core;

import android.net.Uri;

public final class MediaItemData {

    /**
     * This stub drops both arguments, unlike ExoPlayer's MediaItem, which keeps its media id and
     * URI.
     */
    public MediaItemData(String mediaId, Uri uri) {
    }
}
