// Stands in for protobuf-lite's UnknownFieldSetLite: the fields a message did not know, as tag and value pairs.
package app.core;

import java.util.ArrayList;

public final class UnknownFields {
    public static final UnknownFields EMPTY = new UnknownFields();
    public final ArrayList<Integer> tags = new ArrayList<>();
    public final ArrayList<Object> values = new ArrayList<>();
    public boolean mutable = true;

    static {
        EMPTY.mutable = false;
    }

    public static UnknownFields create() {
        return new UnknownFields();
    }

    public final void store(int tag, Object value) {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
        tags.add(tag);
        values.add(value);
    }
}
