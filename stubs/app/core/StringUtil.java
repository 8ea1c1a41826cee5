// Stands in for the minifier's outlined three-part string concatenation.
package app.core;

public final class StringUtil {
    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
