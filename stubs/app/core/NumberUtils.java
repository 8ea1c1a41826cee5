// Stands in for kotlin.text.CharsKt.checkRadix under a renamed name; hands on to the real one.
package app.core;

import kotlin.text.CharsKt;

public final class NumberUtils {
    public static int checkRadix(int radix) {
        return CharsKt.checkRadix(radix);
    }
}
