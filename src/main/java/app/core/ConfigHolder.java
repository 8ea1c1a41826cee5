/*
 * Holds one ConfigData reference, fixed at construction.
 */
package app.core;

public final class ConfigHolder {

  public final ConfigData config;


  public ConfigHolder(final ConfigData config) {
    this.config = config;
  }

}
