/*
 * Answers seeks from two parallel arrays of timestamps and values plus a total duration. The
 * constructor checks that the arrays line up and ensures a zero-time entry exists. getSeekPoints
 * finds the entry for a requested time and returns it alone or together with the next entry.
 */
package app.core;

public final class SeekTable implements SeekInfo {
    public final boolean hasSamples;

    public final long[] values;

    public final long durationUs;

    public final long[] timestamps;

    public SeekTable(long[] values, long[] timestamps, long durationUs) {
        int valuesSize = values.length;
        int timestampsSize = timestamps.length;
        // Every timestamp needs a value at the same index; unequal lengths are rejected.
        Checks.checkArgument(valuesSize == timestampsSize);
        boolean hasSamples = timestampsSize > 0;
        this.hasSamples = hasSamples;
        // The arrays are kept as given when empty or when they already start at time 0 or earlier.
        if (!hasSamples || timestamps[0] <= 0) {
            this.values = values;
            this.timestamps = timestamps;
        } else {
            // Keep a leading zero entry in both arrays so a seek before the first timestamp lands at the start.
            int openEndedTimestampsSize = timestampsSize + 1;
            // New long arrays start zero-filled, so copying from index 1 leaves a leading entry
            // with timestamp 0 and value 0. Timestamps [500, 1000] become [0, 500, 1000].
            long[] openEndedValues = new long[openEndedTimestampsSize];
            this.values = openEndedValues;
            long[] openEndedTimestamps = new long[openEndedTimestampsSize];
            this.timestamps = openEndedTimestamps;

            System.arraycopy(values, 0, openEndedValues, 1, timestampsSize);
            System.arraycopy(timestamps, 0, openEndedTimestamps, 1, timestampsSize);
        }
        this.durationUs = durationUs;
    }

    @Override
    public SeekPositionPair getSeekPoints(long timeUs) {
        if (!hasSamples) {
            // With no entries, both seek points are the start, and isSeekable reports false.
            return new SeekPositionPair(SeekPosition.START, SeekPosition.START);
        }
        long[] timestamps = this.timestamps;
        int index = ArrayUtils.binarySearch(timestamps, timeUs, true);
        SeekPosition firstSeekPoint = new SeekPosition(timestamps[index], values[index]);
        // An exact match, or the final entry, yields a single point; otherwise the entry and its
        // successor bracket timeUs. For timestamps [0, 500, 1000] and 700, a search result of 1
        // gives 500 and 1000.
        if (timestamps[index] != timeUs && index != timestamps.length - 1) {
            int secondIndex = index + 1;
            SeekPosition secondSeekPoint = new SeekPosition(timestamps[secondIndex], values[secondIndex]);
            return new SeekPositionPair(firstSeekPoint, secondSeekPoint);
        } else {
            return new SeekPositionPair(firstSeekPoint, firstSeekPoint);
        }
    }

    @Override
    public boolean isSeekable() {
        return hasSamples;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }
}
