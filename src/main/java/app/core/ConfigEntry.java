/*
 * Message type with a single shared default instance, registered with ProtoBase when the class
 * loads. dynamicMethod answers generic requests from the base class, selected by a numeric key.
 */
package app.core;

public final class ConfigEntry extends ProtoBase {
    private static final ConfigEntry DEFAULT_INSTANCE;
    private int flags;
    private boolean enabled;
    private String name = "";
    private String value = "";
    private String tag = "";

    @Override
    public final Object dynamicMethod(int which, ProtoBase arg) {
        // The key is shifted down by one first, so which=4 reaches case 3 and returns a fresh
        // ConfigEntry. which=2 reaches case 1, which has no branch, so it returns null, as any key
        // not listed does.
        switch (which - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] fields = {"", "", "", "", ""};
                ConfigEntry defaultInstance = DEFAULT_INSTANCE;
                return new SchemaInfo(defaultInstance, "", fields);
            case 3:
                return new ConfigEntry();
            case 4:
                return new DescriptorFactory((Object) null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static ConfigEntry getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        // The default instance must be set before registration so that getDefaultInstance and case
        // 5 never return null once the class is loaded.
        ConfigEntry instance = new ConfigEntry();
        DEFAULT_INSTANCE = instance;
        ProtoBase.registerDefaultInstance(ConfigEntry.class, instance);
    }
}
