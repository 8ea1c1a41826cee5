// Stand-in for a Google Mobile Ads internal: the text helpers: a null text reads as empty
package app.core;

public final class TextUtil {
    public static String sanitize(String text) { return text == null ? "" : text; }
}
