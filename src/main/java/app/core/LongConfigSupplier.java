/*
 * Supplies the value of ConfigStore.FLAG, read as a Long and narrowed to an Integer that keeps
 * only the low 32 bits.
 */
package app.core;

public final class LongConfigSupplier implements FlagValueSupplier {
    public static final LongConfigSupplier INSTANCE = new LongConfigSupplier();

    @Override
    public final Object fetchLongValue() {
        ((ConfigStore) ConfigRegistry.PROVIDER.get()).getClass();
        return Integer.valueOf((int) ((Long) ConfigStore.FLAG.getValue()).longValue());
    }
}
