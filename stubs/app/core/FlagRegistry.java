// Stands in for a measurement flags holder: the supplier of the flags implementation.
package app.core;

public final class FlagRegistry {
    public static final Supplier supplier = ConfigStore::new;
}
