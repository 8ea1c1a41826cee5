package app.core;

import java.util.List;

/**
 * Shared stateless instance; both static fields hold separate but equivalent objects.
 */
public final class FlagSupplier2 implements ValueProvider, ItemHandler {
  public static final FlagSupplier2 instance = new FlagSupplier2();
  public static final FlagSupplier2 legacyInstance = new FlagSupplier2();

  @Override
  public Object get() {
    List list = Constants.DEFAULTS;
    ((ConfigStore) FlagRegistry.supplier.get()).getClass();
    // Unboxes the flag, so a null flag value throws.
    return ((Boolean) ConfigStore.flag.getValue()).booleanValue();
  }

  @Override
  public void accept(Object obj) {
    RemoteProxyBase proxy = (RemoteCallbackProxy) (RemoteCallback) obj;
    // Sends an obtained parcel with code 3 through the proxy.
    proxy.send(proxy.obtainParcel(), 3);
  }

}
