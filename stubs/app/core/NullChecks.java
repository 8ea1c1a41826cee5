// Stands in for Dagger's dagger.internal.Preconditions null checks under a renamed name.
package app.core;

public final class NullChecks {
    public static <T> T checkNotNull(T value) {
        if (value == null) throw new NullPointerException();
        return value;
    }

    public static <T> T ensureNotNull(T value) {
        if (value == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return value;
    }

    public static <T> T require(T value) {
        return checkNotNull(value);
    }
}
