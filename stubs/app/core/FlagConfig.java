// Stands in for a GMA flag group (names stripped; each answers its default).
package app.core;

public final class FlagConfig {
    public static final Flag timeoutMillis = new Flag("", 0L);
}
