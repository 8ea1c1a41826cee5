/*
 * TrackGroupList backed by the shared empty ArrayImmutableList.
 */
package app.core;

public final class EmptyTracks extends TrackGroupList {

  public EmptyTracks() {
    super(ArrayImmutableList.EMPTY);
  }
}
