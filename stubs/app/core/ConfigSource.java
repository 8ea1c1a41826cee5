// Stands in for firebase-encoders' FieldDescriptor.Builder helpers and datatransport's default config source.
package app.core;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ConfigSource {
    public static final ConfigSource DEFAULT = new ConfigSource();

    public static HashMap mapOf(Class key, Object value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }

    public static Map unmodifiable(HashMap map) {
        return Collections.unmodifiableMap(new HashMap(map));
    }
}
