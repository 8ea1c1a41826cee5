/*
 * Supplies the configured limit flag as an int by narrowing the stored Long.
 */
package app.core;

public final class FlagSupplier implements FlagValueSupplier {
  public static final FlagSupplier INSTANCE = new FlagSupplier();

  @Override
  public final Object getValue() {
    ((ConfigStore) ConfigRegistry.SUPPLIER.get()).getClass();
    return (int) ((Long) ConfigStore.LIMIT_FLAG.read()).longValue();
  }
}
