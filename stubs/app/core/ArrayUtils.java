// Stands in for ExoPlayer's Util.binarySearchFloor, kept in bounds.
package app.core;

import java.util.Arrays;

public final class ArrayUtils {
    /** Index of the last element below value (the first equal one when inclusive), never below 0. */
    public static int binarySearch(long[] array, long value, boolean inclusive) {
        int index = Arrays.binarySearch(array, value);
        if (index < 0) {
            index = -(index + 2);
        } else {
            while (--index >= 0 && array[index] == value) {
            }
            if (inclusive) {
                index++;
            }
        }
        // Always clamped, unlike ExoPlayer's optional stayInBounds.
        return Math.max(0, index);
    }
}
