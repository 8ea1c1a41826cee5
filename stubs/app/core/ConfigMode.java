// Stands in for a library's default config mode constant.
package app.core;

public enum ConfigMode {
    DEFAULT
}
