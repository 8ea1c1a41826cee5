// Stands in for Guava's Sets.FilteredSet: a live view of the elements that match the predicate.
package app.core;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class FilteredSet extends AbstractSet {
    public final Collection unfiltered;
    public final ElementPredicate predicate;

    public FilteredSet(Collection unfiltered, ElementPredicate predicate) {
        this.unfiltered = unfiltered;
        this.predicate = predicate;
    }

    @Override
    public Iterator iterator() {
        // Iterates over a copy of the matches, so remove changes only the copy. Guava filters
        // lazily, and its iterator rejects remove.
        ArrayList matching = new ArrayList();
        for (Object element : unfiltered) {
            if (predicate.matches(element)) {
                matching.add(element);
            }
        }
        return matching.iterator();
    }

    @Override
    public int size() {
        int count = 0;
        for (Object element : unfiltered) {
            if (predicate.matches(element)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public boolean contains(Object o) {
        return unfiltered.contains(o) && predicate.matches(o);
    }

    @Override
    public boolean add(Object o) {
        if (!predicate.matches(o)) {
            throw new IllegalArgumentException();
        }
        return unfiltered.add(o);
    }
}
