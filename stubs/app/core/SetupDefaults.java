// Stands in for a library's default setup constant.
package app.core;

public enum SetupDefaults {
    DEFAULT
}
