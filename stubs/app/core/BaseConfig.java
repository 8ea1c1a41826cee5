// Stands in for a library config base built from a source and a mode.
package app.core;

public abstract class BaseConfig {

    public BaseConfig(ConfigSource source, ConfigMode mode) {
    }
}
