/*
 * Combines two behaviours: reading a boolean flag from ConfigStore, and sending a one-way binder
 * call with code 8 to a remote service proxy.
 */
package app.core;

public final class FeatureFlagChecker implements FlagValueSupplier, ObjectConsumer {
    public static final FeatureFlagChecker DEFAULT_INSTANCE = new FeatureFlagChecker();
    public static final FeatureFlagChecker ALT_INSTANCE = new FeatureFlagChecker();

    @Override
    public Object isFlagEnabled() {
        ((ConfigStore) FlagRegistry.supplier.get()).getClass();
        return ((Boolean) ConfigStore.enabledFlag.getValue()).booleanValue();
    }

    @Override
    public void configure(Object obj) {
        // obj must be a RemoteServiceProxy, or the cast throws ClassCastException.
        RemoteProxyBase proxy = (RemoteServiceProxy) obj;
        proxy.transactOneWay(proxy.obtainData(), 8);
    }
}
