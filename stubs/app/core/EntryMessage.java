// Stands in for a generated protobuf-lite message (schema stripped) edited by EntryMessageBuilder.
package app.core;

public final class EntryMessage extends ProtoBase {
    private static final EntryMessage DEFAULT_INSTANCE = new EntryMessage();

    static {
        ProtoBase.registerDefaultInstance(EntryMessage.class, DEFAULT_INSTANCE);
    }

    /** Answers NEW_MUTABLE_INSTANCE and NEW_BUILDER; null (taken as initialized) to the rest. */
    @Override
    public final Object dynamicMethod(int method, ProtoBase arg) {
        return method == 4 ? new EntryMessage() : method == 5 ? new EntryMessageBuilder() : null;
    }

    public static EntryMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * These setters only null-check the value; the generated ones also store it.
     */
    public static void setEntry(EntryMessage message, EntryValue entry) {
        entry.getClass();
    }

    public static void setName(EntryMessage message, String name) {
        name.getClass();
    }

    public static void setOptions(EntryMessage message, EntryOptions options) {
        options.getClass();
    }
}
