/*
 * Filtered sequence over another ItemSequence: each iterator call builds a new FilteredIterator,
 * which reads the source, the reverse flag and the filter from this object.
 */
package app.core;

import java.util.Iterator;

public final class FilteredIterable implements ItemSequence {

    public final ItemSequence source;

    public final boolean reverse;

    public final ItemPredicate filter;


    public FilteredIterable(ItemSequence source, boolean reverse, ItemPredicate predicate) {
        this.source = source;
        this.reverse = reverse;
        filter = predicate;
    }

    @Override
    public final Iterator iterator() {
        return new FilteredIterator(this);
    }

}
