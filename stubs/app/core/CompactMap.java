// Stands in for Guava's CompactHashMap: keys and values in parallel arrays (never delegates to a hash map).
package app.core;

import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

/**
 * Finds keys by a linear scan rather than Guava's hashing, and delegateOrNull is always null here.
 */
public class CompactMap {
    public Object[] keys = new Object[4];
    public Object[] values = new Object[4];
    public int size;

    public Map<Object, Object> delegateOrNull() {
        return null;
    }

    public int indexOf(Object key) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(keys[i], key)) {
                return i;
            }
        }
        return -1;
    }

    public Object put(Object key, Object value) {
        int index = indexOf(key);
        if (index >= 0) {
            Object old = values[index];
            values[index] = value;
            return old;
        }
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2);
            values = Arrays.copyOf(values, size * 2);
        }
        keys[size] = key;
        values[size++] = value;
        return null;
    }

    public int size() {
        return size;
    }
}
