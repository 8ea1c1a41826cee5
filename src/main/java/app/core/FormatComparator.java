/*
 * Orders TrackCandidates first by bitrate with the strict ordering, then by pixel count and by
 * bitrate again with an ordering that is the natural value order when the first candidate is
 * supported and within limits, and the reverse of it otherwise.
 */
package app.core;

import java.util.Comparator;

public final class FormatComparator implements Comparator {
    public static final FormatComparator INSTANCE = new FormatComparator();

    @Override
    public final int compare(Object obj, Object obj2) {
        TrackCandidate first = (TrackCandidate) obj;
        TrackCandidate second = (TrackCandidate) obj2;
        // The ordering depends only on the first argument's flags, so compare(a, b) and compare(b,
        // a) can use different directions.
        ValueOrdering ordering = first.isSupported && first.isWithinLimits
                ? TrackOrderings.VALUE_ORDER : TrackOrderings.VALUE_ORDER.reverse();
        ActiveCompareChain start = ActiveCompareChain.START;
        int bitrate = first.bitrate;
        return start.compare(Integer.valueOf(bitrate), Integer.valueOf(second.bitrate), TrackOrderings.STRICT_ORDER)
                .compare(first.pixelCount, second.pixelCount, ordering)
                .compare(bitrate, second.bitrate, ordering)
                .result();

    }
}
