// Stands in for Guava's Ordering as ExoPlayer uses it: natural order, its reverse, or no order.
package app.core;

import java.util.Comparator;

public final class ValueOrdering implements Comparator {
    public final int mode;

    public ValueOrdering(int mode) {
        this.mode = mode;
    }

    public final ValueOrdering reverse() {
        return new ValueOrdering(mode == 0 ? 1 : mode == 1 ? 0 : 2);
    }

    @Override
    public final int compare(Object a, Object b) {
        if (mode == 2) {
            return 0;
        }
        int result = ((Comparable) a).compareTo(b);
        return mode == 0 ? result : -result;
    }
}
