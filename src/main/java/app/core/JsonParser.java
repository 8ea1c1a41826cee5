/*
 * Builds an object of a given class from JSON text. parse creates the instance, and fill walks
 * that class and its superclasses, writing each non-static, non-transient field whose key is
 * present. value converts each JSON value to the field's type, and it recurses into arrays and
 * nested objects through newInstance and fill.
 */
package app.core;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;

/** Maps JSON onto the public fields of a class; a field's key is its name or its SerializedName. */
public final class JsonParser {

    public final Object parse(Class<?> type, String json) throws Exception {
        return fill(newInstance(type), new JSONObject(json));
    }

    public final Object fromJson(Class<?> type, String json) throws Exception {
        return parse(type, json);
    }

    /** A class without a no-argument constructor is built as (String, String, flags 4), like NetworkInfo. */
    private static Object newInstance(Class<?> type) throws Exception {
        try {
            return type.getConstructor().newInstance();
        } catch (NoSuchMethodException e) {
            java.lang.reflect.Constructor<?> ctor = type.getDeclaredConstructor(String.class, String.class, int.class);
            return ctor.newInstance("", "", 4);
        }
    }

    private Object fill(Object target, JSONObject json) throws Exception {
        for (Class<?> c = target.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod)) continue;
                SerializedName name = field.getAnnotation(SerializedName.class);
                String key = name != null ? name.value() : field.getName();
                // A missing key or a JSON null keeps whatever the constructor set, so
                // {"port":null} leaves port unchanged.
                if (!json.has(key) || json.isNull(key)) continue;
                // Lets non-public fields be written as well.
                field.setAccessible(true);
                field.set(target, value(field.getType(), json.get(key)));
            }
        }
        return target;
    }

    private Object value(Class<?> type, Object raw) throws Exception {
        if (type == String.class) return String.valueOf(raw);
        // Numbers are narrowed through Number, so 3.9 sent for an int field becomes 3; a
        // non-number value throws ClassCastException.
        if (type == int.class || type == Integer.class) return ((Number) raw).intValue();
        if (type == long.class || type == Long.class) return ((Number) raw).longValue();
        if (type == short.class || type == Short.class) return ((Number) raw).shortValue();
        if (type == float.class || type == Float.class) return ((Number) raw).floatValue();
        if (type == double.class || type == Double.class) return ((Number) raw).doubleValue();
        // Booleans pass through unconverted, so a non-boolean JSON value makes Field.set throw for
        // a boolean field.
        if (type == boolean.class || type == Boolean.class) return raw;
        if (type.isArray()) {
            JSONArray array = (JSONArray) raw;
            Object result = Array.newInstance(type.getComponentType(), array.length());
            // Each element goes through value with the component type, so [1,2] for an int[] field
            // yields a primitive array, and nested arrays recurse.
            for (int i = 0; i < array.length(); i++) Array.set(result, i, value(type.getComponentType(), array.get(i)));
            return result;
        }
        if (type == HashSet.class) {
            HashSet<Object> set = new HashSet<>();
            JSONArray array = (JSONArray) raw;
            // Set elements keep their raw JSON types, with no conversion.
            for (int i = 0; i < array.length(); i++) set.add(array.get(i));
            return set;
        }
        // Any other type is read as a nested JSON object and built the same way as the top level.
        return fill(newInstance(type), (JSONObject) raw);
    }
}
