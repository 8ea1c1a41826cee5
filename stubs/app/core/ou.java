// Stands in for kotlin.jvm.internal.Intrinsics under its minified name; hands on to the real Intrinsics.
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class ou {
    public static boolean a(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static void e(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void g(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void h(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }
}
