/*
 * Sorts Pair entries whose second element is a numeric price, comparing the prices as floats.
 */
package com.velvovik.internal.mediation;

import java.util.Comparator;

import android.util.Pair;

// Orders bids by price, highest first
public final class BidPriceComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        Pair bid1 = (Pair) o1;
        Pair bid2 = (Pair) o2;
        // The arguments are swapped, so prices 2.5 and 1.0 compare as -1 and 2.5 sorts first.
        return Float.compare(((Number) bid2.second).floatValue(), ((Number) bid1.second).floatValue());
    }
}
