// Stands in for protobuf-lite's Internal.ListAdapter: a read-only view of an int list through a converter.
package app.core;

import java.util.AbstractList;

public final class ConvertedList extends AbstractList {
    public final IntValueList source;
    public final ListConverter converter;

    public ConvertedList(IntValueList source, ListConverter converter, int unused) {
        this.source = source;
        this.converter = converter;
    }

    @Override
    public final Object get(int index) {
        return converter.convert(source.getInt(index));
    }

    @Override
    public final int size() {
        return source.size();
    }
}
