// Stands in for the default-method bodies of androidx.core.util.Predicate (and, or, negate, isEqual, not).
package app.core;

import androidx.core.util.Predicate;
import java.util.Objects;

public final class PredicateSupport {
    public static Predicate and(final Predicate first, final Predicate second) {
        return t -> first.test(t) && second.test(t);
    }

    public static Predicate or(final Predicate first, final Predicate second) {
        return t -> first.test(t) || second.test(t);
    }

    public static Predicate negate(final Predicate predicate) {
        return t -> !predicate.test(t);
    }

    public static boolean testEqual(Object target, Object value) {
        return Objects.equals(target, value);
    }

    public static boolean testNot(Predicate predicate, Object value) {
        return !predicate.test(value);
    }
}
