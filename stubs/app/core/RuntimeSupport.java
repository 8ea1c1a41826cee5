// Stands in for protobuf's UnsafeUtil availability flags; this runtime uses no Unsafe.
package app.core;

public final class RuntimeSupport {
    public static final boolean available = false;
    public static final boolean enabled = false;
}
