// Stands in for protobuf-lite's IntArrayList: a growable int list that refuses changes once frozen.
package app.core;

import java.util.Arrays;

public final class ArrayIntValueList extends BaseValueList implements IntValueList {
    public static final ArrayIntValueList EMPTY = new ArrayIntValueList(new int[0], 0, false);
    public int[] elements;
    public int size;

    public ArrayIntValueList(int[] elements, int size, boolean mutable) {
        this.elements = elements;
        this.size = size;
        this.mutable = mutable;
    }

    public final void addInt(int value) {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
        if (size == elements.length) {
            elements = Arrays.copyOf(elements, size * 3 / 2 + 1);
        }
        elements[size++] = value;
    }

    @Override
    public final int getInt(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Index:" + index + ", Size:" + size);
        }
        return elements[index];
    }

    @Override
    public final int size() {
        return size;
    }
}
