// Stands in for Guava's AbstractMapEntry.
package app.core;

import java.util.Map;
import java.util.Objects;

/**
 * Has no toString override, so it prints as a plain Object rather than Guava's key=value form.
 */
public abstract class BaseMapEntry implements Map.Entry {
    @Override
    public boolean equals(Object o) {
        return o instanceof Map.Entry && Objects.equals(getKey(), ((Map.Entry) o).getKey()) && Objects.equals(getValue(), ((Map.Entry) o).getValue());
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(getKey()) ^ Objects.hashCode(getValue());
    }
}
