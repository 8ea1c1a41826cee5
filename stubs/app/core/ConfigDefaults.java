// Stands in for a library's default config values (none are known).
package app.core;

public final class ConfigDefaults {
    public static ConfigDefaults defaultConfig() {
        return new ConfigDefaults();
    }
}
