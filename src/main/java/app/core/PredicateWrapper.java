/*
 * Predicate whose mode decides test. Mode 0 compares the input with the stored value through
 * PredicateSupport.testEqual. Any other mode casts the value to a Predicate and passes it with the
 * input to PredicateSupport.testNot. and, or and negate delegate to PredicateSupport the same way
 * in every mode.
 */
package app.core;

import androidx.core.util.Predicate;

public final class PredicateWrapper implements androidx.core.util.Predicate {
    public final int mode;
    public final Object value;

    public PredicateWrapper(Object value, int mode) {
        this.mode = mode;
        this.value = value;
    }

    @Override
    public final Predicate and(Predicate predicate) {
        // Both branches make the same call, so mode has no effect on composition.
        switch (this.mode) {
            case 0:
                return PredicateSupport.and(this, predicate);
            default:
                return PredicateSupport.and(this, predicate);
        }
    }

    @Override
    public final Predicate negate() {
        switch (this.mode) {
            case 0:
                return PredicateSupport.negate(this);
            default:
                return PredicateSupport.negate(this);
        }
    }

    @Override
    public final Predicate or(Predicate predicate) {
        switch (this.mode) {
            case 0:
                return PredicateSupport.or(this, predicate);
            default:
                return PredicateSupport.or(this, predicate);
        }
    }

    @Override
    public final boolean test(Object obj) {
        Object obj2 = this.value;
        switch (this.mode) {
            case 0:
                return PredicateSupport.testEqual(obj2, obj);
            default:
                // A stored value that is not a Predicate makes this cast throw ClassCastException.
                Predicate predicate = (Predicate) obj2;
                return PredicateSupport.testNot(predicate, obj);
        }
    }
}
