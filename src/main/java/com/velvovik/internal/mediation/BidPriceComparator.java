package com.velvovik.internal.mediation;

import java.util.Comparator;

import app.core.BidPrice;

// Orders bids by price, highest first
public final class BidPriceComparator implements Comparator {
    @Override
    public final int compare(Object o1, Object o2) {
        BidPrice bid1 = (BidPrice) o1;
        BidPrice bid2 = (BidPrice) o2;
        // Arguments are swapped to sort in descending order, so prices 2.5 and 1.0 come out as 2.5
        // then 1.0.
        return Float.compare(((Number) bid2.price).floatValue(), ((Number) bid1.price).floatValue());
    }
}
