// Stands in for Guava's ImmutableSet (array-backed; the list view is cached).
package app.core;

import java.util.AbstractSet;

public abstract class BaseImmutableSet extends AbstractSet {
    public transient BaseImmutableList cachedList;

    public abstract Object[] internalArray();

    public abstract int internalArrayStart();

    public abstract int internalArrayEnd();

    public abstract int copyIntoArray(Object[] target);
}
