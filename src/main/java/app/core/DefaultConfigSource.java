/*
 * Config source seeded with the values from ConfigDefaults.defaultConfig().
 */
package app.core;

public final class DefaultConfigSource extends ConfigSourceBase {
    public DefaultConfigSource() {
        super(ConfigDefaults.defaultConfig());
    }
}
