// Stands in for protobuf's Android platform check (the API level).
package app.core;

public final class PlatformInfo {
    public static final int level = android.os.Build.VERSION.SDK_INT;
}
