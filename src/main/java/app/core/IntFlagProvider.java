package app.core;

public final class IntFlagProvider implements FlagValueSupplier, Releasable {
    public static final IntFlagProvider fallbackInstance = new IntFlagProvider();
    public static final IntFlagProvider instance = new IntFlagProvider();

    @Override
    public Object getValue() {
        ((ConfigStore) ConfigRegistry.supplier.get()).getClass();
        // The flag is stored as a long but handed out as an int
        return (int) ((Long) ConfigStore.longFlag.get()).longValue();
    }

    @Override
    public void release(Object obj) {
        ((MessageHandler) obj).dispose();
    }
}
