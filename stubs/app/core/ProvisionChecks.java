// Stand-in for a Google Mobile Ads internal: the dagger provision check (Preconditions.checkNotNullFromProvides)
package app.core;

public final class ProvisionChecks {
    public static Object requireProvided(Object value) {
        if (value == null) throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
}
