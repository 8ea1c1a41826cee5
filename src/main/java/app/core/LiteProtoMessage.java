/*
 * Protobuf-lite style message whose dynamicMethod dispatches on a one-based operation number. It
 * supplies an initialization marker, schema info, new instances, a builder and the default
 * instance. The static initializer creates the default instance and registers it with ProtoBase.
 */
package app.core;

public final class LiteProtoMessage extends ProtoBase
{
    private static final LiteProtoMessage DEFAULT_INSTANCE;
    private ProtoList unknownFields;
    private int flags;
    private int count;
    private ConfigValue config;
    private ExtrasValue extras;
    
    public LiteProtoMessage() {
        // Starts with the shared empty list, so unknownFields is never null.
        this.unknownFields = ProtoArrayList.EMPTY;
    }
    
    @Override
    public final Object dynamicMethod(final int n, final ProtoBase message) {
        // Operation 1 returns 1, 3 returns schema info built on the default instance, 4 a fresh
        // message, 5 a builder, and 6 the default instance. Operation 2 and any other number
        // return null.
        switch (n - 1) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                return null;
            }
            case 2: {
                final Object[] fieldInfo = { "", "", "", VersionedProtoMessage.class, "", SessionKind.INSTANCE, "" };
                final LiteProtoMessage defaultInstance = LiteProtoMessage.DEFAULT_INSTANCE;
                return new SchemaInfo(defaultInstance, "", fieldInfo);
            }
            case 3: {
                return new LiteProtoMessage();
            }
            case 4: {
                return new DescriptorFactory(19, 0);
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
        ProtoBase.registerDefaultInstance(LiteProtoMessage.class, DEFAULT_INSTANCE = new LiteProtoMessage());
    }
}
