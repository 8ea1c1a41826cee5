// Stands in for Kotlin stdlib's StringsKt.indexOf$default (kotlin.text), renamed by the minifier; mask is the default-argument mask.
package core;

import kotlin.text.StringsKt;

public final class TextSearch {
    public static int indexOf(CharSequence text, String other, int startIndex, boolean ignoreCase, int mask) {
        return StringsKt.indexOf(text, other, (mask & 2) != 0 ? 0 : startIndex, (mask & 4) == 0 && ignoreCase);
    }
}
