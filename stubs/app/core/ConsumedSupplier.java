// Stands in for Guava's Suppliers.SUCCESSFULLY_COMPUTED marker of a memoizing supplier.
package app.core;

public enum ConsumedSupplier implements ValueProvider {
    INSTANCE;

    @Override
    public Object get() {
        throw new IllegalStateException();
    }
}
