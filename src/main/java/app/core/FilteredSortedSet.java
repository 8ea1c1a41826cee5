/*
 * Sorted view over another sorted set that exposes only the elements the predicate accepts.
 * Ordering and the head, sub and tail views come from the underlying set, and each view is wrapped
 * again with the same predicate, so filtering carries through. first and last scan the underlying
 * set until they find a matching element.
 */
package app.core;

import java.util.Comparator;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.SortedSet;

public final class FilteredSortedSet extends FilteredSet implements SortedSet {
    public FilteredSortedSet(SortedSet sortedSet, ElementPredicate predicate) {
        super(sortedSet, predicate);
    }

    @Override // java.util.SortedSet
    public final Comparator comparator() {
        return ((SortedSet) this.unfiltered).comparator();
    }

    @Override // java.util.SortedSet
    public final Object first() {
        Iterator it = this.unfiltered.iterator();
        // The getClass calls throw a NullPointerException early if the iterator or the predicate
        // is null.
        it.getClass();
        ElementPredicate predicate = this.predicate;
        predicate.getClass();
        while (it.hasNext()) {
            Object next = it.next();
            if (predicate.matches(next)) {
                return next;
            }
        }
        // Reached when no element matches, including when the underlying set is empty.
        throw new NoSuchElementException();
    }

    @Override // java.util.SortedSet
    public final SortedSet headSet(Object obj) {
        return new FilteredSortedSet(((SortedSet) this.unfiltered).headSet(obj), this.predicate);
    }

    @Override // java.util.SortedSet
    public final Object last() {
        // Walks downward, cutting off each rejected last element with headSet, which excludes it.
        // For {1,2,3} with a predicate for even numbers, 3 is dropped and 2 is returned. If
        // nothing matches, last() on the emptied view throws NoSuchElementException.
        SortedSet sortedSet = (SortedSet) this.unfiltered;
        while (true) {
            Object last = sortedSet.last();
            if (this.predicate.matches(last)) {
                return last;
            }
            sortedSet = sortedSet.headSet(last);
        }
    }

    @Override // java.util.SortedSet
    public final SortedSet subSet(Object obj, Object obj2) {
        return new FilteredSortedSet(((SortedSet) this.unfiltered).subSet(obj, obj2), this.predicate);
    }

    @Override // java.util.SortedSet
    public final SortedSet tailSet(Object obj) {
        return new FilteredSortedSet(((SortedSet) this.unfiltered).tailSet(obj), this.predicate);
    }
}
