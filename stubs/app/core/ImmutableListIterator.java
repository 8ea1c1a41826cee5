// Stands in for Guava's UnmodifiableListIterator (only the type of the empty iterator constant is used).
package app.core;

public final class ImmutableListIterator {
}
