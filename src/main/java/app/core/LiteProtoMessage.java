package app.core;

public final class LiteProtoMessage extends ProtoMessageBase
{
    private static final LiteProtoMessage DEFAULT_INSTANCE;
    private RepeatedField unknownFields;
    private int flags;
    private int count;
    private ConfigValue config;
    private ExtrasValue extras;
    
    public LiteProtoMessage() {
        this.unknownFields = RepeatedFieldList.EMPTY;
    }
    
    @Override
    public final Object dynamicMethod(final int n, final ProtoMessageBase message) {
        switch (n - 1) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                final Object[] fieldInfo = { "", "", "", VersionedProtoMessage.class, "", CodeVerifier.INSTANCE, "" };
                final LiteProtoMessage defaultInstance = LiteProtoMessage.DEFAULT_INSTANCE;
                return new MessageSchemaInfo(defaultInstance, "", fieldInfo);
            }
            case 3: {
                return new LiteProtoMessage();
            }
            case 4: {
                return new MessageBuilder(19, null);
            }
            case 5: {
                return LiteProtoMessage.DEFAULT_INSTANCE;
            }
            default: {
                return null;
            }
        }
    }
    
    public static LiteProtoMessage getDefaultInstance() {
        return LiteProtoMessage.DEFAULT_INSTANCE;
    }
    
    static {
        ProtoMessageBase.registerDefaultInstance(LiteProtoMessage.class, DEFAULT_INSTANCE = new LiteProtoMessage());
    }
}
