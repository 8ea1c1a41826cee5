// Stands in for kotlin.jvm.internal.Ref.IntRef (a mutable int captured by a lambda).
package app.core;

public final class IntCounter {
    public int count;
}
