// Stands in for a library config source built from its defaults.
package app.core;

public abstract class ConfigSourceBase {
    public final Object defaults;

    public ConfigSourceBase(Object defaults) {
        this.defaults = defaults;
    }
}
