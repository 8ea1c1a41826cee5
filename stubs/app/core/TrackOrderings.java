// Stands in for ExoPlayer's DefaultTrackSelector format orderings.
package app.core;

public final class TrackOrderings {
    public static final ValueOrdering VALUE_ORDER = new ValueOrdering(0);
    public static final ValueOrdering STRICT_ORDER = new ValueOrdering(1);
}
