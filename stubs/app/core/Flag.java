// Stands in for a phenotype flag of the measurement SDK: here it always answers its default value.
package app.core;

public class Flag {
    public final Object defaultValue;

    public Flag(String name, Object defaultValue) {
        this.defaultValue = defaultValue;
    }

    public Object getValue() {
        return defaultValue;
    }

    public Object read() {
        return getValue();
    }

    public Object get() {
        return getValue();
    }

    public Object value() {
        return getValue();
    }
}
