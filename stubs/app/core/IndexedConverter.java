// Stands in for a generated Internal.ListAdapter.Converter (merged, by case): turns a stored int into its enum value.
package app.core;

public final class IndexedConverter implements ListConverter {
    public final int type;

    public IndexedConverter(int type) {
        this.type = type;
    }

    @Override
    public final Object convert(int value) {
        return new TimestampEvent(value);
    }
}
