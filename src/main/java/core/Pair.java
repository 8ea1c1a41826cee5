package core;

/** A pair of values (android.util.Pair under the name the SDK's callers use). */
public final class Pair<F, S> extends android.util.Pair<F, S> {

    /**
     * Equality and hash come from android.util.Pair, so both values take part.
     */
    public Pair(F first, S second) {
        super(first, second);
    }
}
