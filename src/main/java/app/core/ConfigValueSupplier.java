/*
 * Supplies the value held by a NetworkHelper's payload, read anew on each call.
 */
package app.core;

public final class ConfigValueSupplier implements ValueProvider {

    public final NetworkHelper source;

    public ConfigValueSupplier(NetworkHelper source) {
        this.source = source;
    }

    @Override
    public Object getValue() {
        // The payload must be a ConfigState, or the cast throws ClassCastException.
        return ((ConfigState) source.payload).value;
    }
}
