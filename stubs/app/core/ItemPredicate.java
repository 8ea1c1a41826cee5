// Stands in for the predicate of kotlin's FilteringSequence.
package app.core;

public interface ItemPredicate {
    boolean test(Object item);
}
