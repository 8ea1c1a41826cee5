/*
 * Provides two shared instances that read a Boolean flag from ConfigStore and send a parcel with
 * code 3 through a RemoteCallbackProxy.
 */
package app.core;

import java.util.List;

public final class BooleanFlagSupplier implements ValueProvider, ItemHandler {
  public static final BooleanFlagSupplier instance = new BooleanFlagSupplier();
  public static final BooleanFlagSupplier legacyInstance = new BooleanFlagSupplier();

  @Override
  public Object get() {
    List list = Constants.DEFAULTS;
    ((ConfigStore) FlagRegistry.supplier.get()).getClass();
    // The object from FlagRegistry is only checked to be a ConfigStore; the value itself comes
    // from the static ConfigStore.flag.
    return ((Boolean) ConfigStore.flag.getValue()).booleanValue();
  }

  @Override
  public void accept(Object obj) {
    RemoteProxyBase proxy = (RemoteCallbackProxy) obj;
    proxy.send(proxy.obtainParcel(), 3);
  }

}
