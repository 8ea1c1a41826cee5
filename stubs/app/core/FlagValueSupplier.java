// Stands in for the measurement SDK's flag value supplier (one "read the flag" call, named per implementor).
package app.core;

public interface FlagValueSupplier {
    default Object getValue() {
        return null;
    }

    default Object getLongFlag() {
        return getValue();
    }

    default Object fetchLongValue() {
        return getValue();
    }

    default Object isFlagEnabled() {
        return getValue();
    }
}
