// Stands in for ExoPlayer's MediaItem (id and URI).
package app.core;

import android.net.Uri;

public final class MediaItemData {
    public final String mediaId;
    public final Uri uri;

    public MediaItemData(String mediaId, Uri uri) {
        this.mediaId = mediaId;
        this.uri = uri;
    }
}
