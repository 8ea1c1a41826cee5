// Stands in for a library config source built from its defaults.
package app.core;

public abstract class ConfigSourceBase {

    public ConfigSourceBase(Object defaults) {
    }
}
