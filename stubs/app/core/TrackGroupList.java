// Stands in for ExoPlayer's TrackGroupArray.
package app.core;

import java.util.List;

public class TrackGroupList {
    public final List groups;

    public TrackGroupList(List groups) {
        this.groups = groups;
    }
}
