// Stands in for the minifier's outlined StringBuilder helpers.
package app.core;

public final class StringUtils {
    public static StringBuilder builder(String prefix, int value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix);
    }

    public static StringBuilder newBuilder(String text) {
        return new StringBuilder(text);
    }
}
