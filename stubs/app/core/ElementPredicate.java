// Stands in for Guava's Predicate.
package app.core;

public interface ElementPredicate {
    boolean matches(Object element);
}
