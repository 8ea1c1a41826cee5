// Stands in for protobuf-lite's Protobuf schema registry; the schemas were stripped, so merging copies the fields.
package app.core;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;

public final class SchemaCache {
    public static final SchemaCache INSTANCE = new SchemaCache();

    public final SchemaCache schemaFor(Class type) {
        return this;
    }

    /**
     * Overwrites each non-static field, so lists are replaced, unlike protobuf-lite, whose merge
     * appends repeated fields and skips unset ones.
     */
    public final void mergeFrom(Object destination, Object source) {
        try {
            for (Class c = source.getClass(); c != ProtoBase.class && c != null; c = c.getSuperclass()) {
                for (Field f : c.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers())) {
                        continue;
                    }
                    f.setAccessible(true);
                    Object value = f.get(source);
                    if (value instanceof ArrayList) {
                        value = new ArrayList((ArrayList) value);
                    } else if (value instanceof BaseValueList) {
                        ((BaseValueList) value).mutable = false;
                    }
                    f.set(destination, value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
