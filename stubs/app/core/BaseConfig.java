// Stands in for a library config base built from a source and a mode.
package app.core;

public abstract class BaseConfig {
    public final ConfigSource source;
    public final ConfigMode mode;

    public BaseConfig(ConfigSource source, ConfigMode mode) {
        this.source = source;
        this.mode = mode;
    }
}
