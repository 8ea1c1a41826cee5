// Stands in for a generated protobuf-lite message (schema stripped) edited by ProtoBuilder2.
package app.core;

public final class EntryMessage extends ProtoBase {
    private static final EntryMessage DEFAULT_INSTANCE = new EntryMessage();
    public String name = "";
    public EntryValue entry;
    public EntryOptions options;

    static {
        ProtoBase.registerDefaultInstance(EntryMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, ProtoBase arg) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 3:
                return new EntryMessage();
            case 4:
                return new ProtoBuilder2();
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static EntryMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setEntry(EntryMessage message, EntryValue entry) {
        entry.getClass();
        message.entry = entry;
    }

    public static void setName(EntryMessage message, String name) {
        name.getClass();
        message.name = name;
    }

    public static void setOptions(EntryMessage message, EntryOptions options) {
        options.getClass();
        message.options = options;
    }
}
