// Stands in for GMS's ObjectWrapper (an object handed across the dynamite boundary).
package app.core;

public class WrappedObject {
    public final Object value;

    public WrappedObject(Object value) {
        this.value = value;
    }

    /**
     * Gives null for any other object, where GMS unwraps foreign wrappers by reflection or throws.
     */
    public static Object unwrap(Object wrapper) {
        return wrapper instanceof WrappedObject ? ((WrappedObject) wrapper).value : null;
    }
}
