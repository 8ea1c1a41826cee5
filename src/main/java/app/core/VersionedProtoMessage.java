/*
 * Lite message type with two bit fields, a nested config and a name, which answers generic message
 * requests through dynamicMethod.
 */
package app.core;

public final class VersionedProtoMessage extends ProtoBase {
    private int bitField0;
    private int bitField1;

    private NestedConfig subMessage;

    private String name = "";

    private static final VersionedProtoMessage DEFAULT_INSTANCE;

    static {
        // Created and registered once when the class loads, so getDefaultInstance always returns
        // this same object.
        VersionedProtoMessage defaultInstance = new VersionedProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        ProtoBase.registerDefaultInstance(VersionedProtoMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i, ProtoBase message) {
        // Cases are offset by one: request 1 returns byte 1, 3 returns schema info, 4 a new
        // instance, 5 a descriptor factory and 6 the default instance; request 2 and all others
        // return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new SchemaInfo(DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", SessionKind.INSTANCE, ""});
            case 3:
                return new VersionedProtoMessage();
            case 4:
                return new DescriptorFactory(24, 0);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    /**
     * @return the default instance of the class.
     */
    public static VersionedProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
