package app.core;

public final class VersionedProtoMessage extends LiteMessage {
    private int bitField0;
    private int bitField1;

    private NestedConfig subMessage;

    private String name = "";

    private static final VersionedProtoMessage DEFAULT_INSTANCE;

    static {
        VersionedProtoMessage defaultInstance = new VersionedProtoMessage();
        DEFAULT_INSTANCE = defaultInstance;
        LiteMessage.registerDefaultInstance(VersionedProtoMessage.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i, LiteMessage message) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfo(DEFAULT_INSTANCE,
                        "",
                        new Object[]{"", "", "", StatusVerifier.INSTANCE, ""});
            case 3:
                return new VersionedProtoMessage();
            case 4:
                return new DynamicBuilder(24, null);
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
