// Stands in for small string helpers of the bundled libraries (Play services concat, kotlin.text.StringsKt.startsWith).
package app.core;

import kotlin.text.StringsKt;

public final class Strings {
    public static String concat(String text, Object value) {
        return text + value;
    }

    public static boolean startsWith(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }
}
