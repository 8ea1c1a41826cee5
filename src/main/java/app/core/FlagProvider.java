/*
 * Singleton that touches the registry supplier, then returns the FlagSet long flag's value boxed
 * as an Object.
 */
package app.core;

public final class FlagProvider implements FlagValueSupplier {
  public static final FlagProvider instance = new FlagProvider();

  @Override
  public final Object getLongFlag() {
    ((FlagSet) FlagRegistry.supplier.get()).getClass();
    return ((Long) FlagSet.longValueFlag.value()).longValue();
  }
}
