/*
 * Timeline with exactly one window and one period, described by fields fixed at construction and
 * identified by the shared UID object. Callers pass in the window or period object to fill, and
 * each getter checks the index before filling and returning that same object.
 */
package app.core;

import android.net.Uri;

public final class SinglePeriodTimeline extends BaseTimeline {

  public static final Object UID = new Object();

  static {
    MediaItemBuilder builder = new MediaItemBuilder();
    builder.mediaId = "SinglePeriodTimeline";
    builder.uri = Uri.EMPTY;
    builder.build();
  }

  public final long durationUs;
  public final long positionInWindowUs;
  public final boolean isDynamic;
  public final MediaItemData mediaItem;
  public final ManifestData manifest;

  public SinglePeriodTimeline(
      long durationUs,
      long positionInWindowUs,
      boolean isDynamic,
      MediaItemData mediaItem,
      ManifestData manifest) {
    this.durationUs = durationUs;
    this.positionInWindowUs = positionInWindowUs;
    this.isDynamic = isDynamic;
    // Rejects a null media item with NullPointerException; the manifest is not checked.
    mediaItem.getClass();
    this.mediaItem = mediaItem;
    this.manifest = manifest;
  }

  @Override
  public int getWindowCount() {
    return 1;
  }

  @Override
  public int getIndexOfPeriod(Object o) {
    // Any object other than UID, including null, gives -1.
    return UID.equals(o) ? 0 : -1;
  }

  @Override
  public TimelinePeriod getPeriod(int periodIndex, TimelinePeriod period, boolean setIds) {
    // With a count of 1, only index 0 passes the check.
    Checks.checkIndex(periodIndex, 1);
    // With setIds false the period is filled with null in place of UID.
    Object id = setIds ? UID : null;
    period.set(
        null,
        id,
        0,
        durationUs,
        false);
    return period;
  }

  @Override
  public int getPeriodCount() {
    return 1;
  }

  @Override
  public TimelineWindow getWindow(
      int windowIndex,
      TimelineWindow window,
      long defaultPositionProjectionUs) {
    Checks.checkIndex(windowIndex, 1);
    MediaItemData mediaItem = this.mediaItem;
    window.set(
        mediaItem,
        isDynamic,
        false,
        manifest,
        positionInWindowUs);
    return window;
  }

  @Override
  public Object getUidOfPeriod(int periodIndex) {
    Checks.checkIndex(periodIndex, 1);
    // The single period's uid is always UID, whatever setIds was passed to getPeriod.
    return UID;
  }
}
