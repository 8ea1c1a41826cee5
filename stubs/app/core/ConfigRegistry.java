// Stands in for the measurement SDK's suppliers of its flags implementation.
package app.core;

public final class ConfigRegistry {
    public static final Supplier PROVIDER = ConfigStore::new;
    public static final Supplier SUPPLIER = PROVIDER;
    public static final Supplier supplier = PROVIDER;
}
