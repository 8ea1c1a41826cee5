/*
 * A configuration preset that gives BaseConfig the DEFAULT source and the DEFAULT mode.
 */
package app.core;

public final class DefaultConfig extends BaseConfig {
    public DefaultConfig() {
        super(ConfigSource.DEFAULT, ConfigMode.DEFAULT);
    }
}
