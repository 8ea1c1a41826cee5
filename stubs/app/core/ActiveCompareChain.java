// Stands in for Guava's ComparisonChain: compares until the first difference.
package app.core;

import java.util.Comparator;

public final class ActiveCompareChain {
    public static final ActiveCompareChain START = new ActiveCompareChain(0);
    public final int result;

    private ActiveCompareChain(int result) {
        this.result = result;
    }

    public final ActiveCompareChain compare(Object left, Object right, Comparator comparator) {
        return result != 0 ? this : new ActiveCompareChain(Integer.signum(comparator.compare(left, right)));
    }

    public final int result() {
        return result;
    }
}
