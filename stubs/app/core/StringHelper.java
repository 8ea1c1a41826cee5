// Stands in for Kotlin stdlib string helpers (kotlin.text.StringsKt.trim, Intrinsics.stringPlus), renamed by the minifier.
package app.core;

import kotlin.text.StringsKt;

public final class StringHelper {
    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String concat(String a, String b) {
        return a + b;
    }
}
