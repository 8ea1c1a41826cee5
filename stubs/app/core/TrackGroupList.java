// Stands in for ExoPlayer's TrackGroupArray.
package app.core;

import java.util.List;

public class TrackGroupList {

    /**
     * Keeps no groups, unlike ExoPlayer's TrackGroupArray, whose length counts the groups it is
     * given.
     */
    public TrackGroupList(List groups) {
    }
}
