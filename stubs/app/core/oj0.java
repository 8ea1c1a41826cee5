// Stands in for kotlin.text.StringsKt under its minified name; hands on to the real StringsKt.
package app.core;

import java.util.List;

import kotlin.text.StringsKt;

public final class oj0 {
    /** equals(other, ignoreCase = true) */
    public static boolean D0(String a, String b) {
        return StringsKt.equals(a, b, true);
    }

    /** split(vararg delimiters) */
    public static List<String> T0(CharSequence text, String[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** trim() */
    public static CharSequence Z0(CharSequence text) {
        return StringsKt.trim(text);
    }
}
