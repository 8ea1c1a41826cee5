// Stands in for kotlin.Unit under its minified name.
package app.core;

public final class vn0 {
    public static final vn0 a = new vn0();
}
