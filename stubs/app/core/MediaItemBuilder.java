// Stands in for ExoPlayer's MediaItem.Builder.
package app.core;

import android.net.Uri;

public final class MediaItemBuilder {
    public String mediaId;
    public Uri uri;

    public final MediaItemData build() {
        return new MediaItemData(mediaId == null ? "" : mediaId, uri);
    }
}
