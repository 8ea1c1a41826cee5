// Stands in for a generated Internal.ListAdapter.Converter (merged, by case): turns a stored int into its enum value.
package app.core;

public final class IndexedConverter implements ListConverter {

    public IndexedConverter(int type) {
    }

    @Override
    public final Object convert(int value) {
        return new TimestampEvent(value);
    }
}
