// Stands in for a generated protobuf-lite message (schema stripped) edited by ProtoBuilder.
package app.core;

import java.util.ArrayList;

/**
 * Imitates a generated message whose static helpers edit its name, timestamp, items and entries in
 * place.
 */
public final class ProtoRecord extends ProtoBase {
    private static final ProtoRecord DEFAULT_INSTANCE = new ProtoRecord();
    public String name = "";
    public String value = "";
    public long timestamp;
    public ArrayList items = new ArrayList();
    public ArrayList entries = new ArrayList();

    static {
        ProtoBase.registerDefaultInstance(ProtoRecord.class, DEFAULT_INSTANCE);
    }

    /** Answers NEW_MUTABLE_INSTANCE and NEW_BUILDER; null (taken as initialized) to the rest. */
    @Override
    public final Object dynamicMethod(int method, ProtoBase arg) {
        return method == 4 ? new ProtoRecord() : method == 5 ? new ProtoBuilder() : null;
    }

    public static ProtoRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final String getName() {
        return name;
    }

    public final String getValue() {
        return value;
    }

    public static void addAllItems(ProtoRecord record, ArrayList values) {
        record.items.addAll(values);
    }

    public static void setItems(ProtoRecord record, ArrayList values) {
        record.items = new ArrayList(values);
    }

    public static void setEntry(ProtoRecord record, int index, Entry entry) {
        record.entries.set(index, entry);
    }

    public static void setName(ProtoRecord record, String name) {
        name.getClass();
        record.name = name;
    }

    /**
     * Only null-checks the payload and drops it, where a generated setter keeps it.
     */
    public static void setPayload(ProtoRecord record, Payload payload) {
        payload.getClass();
    }

    public static void setTimestamp(ProtoRecord record, long timestamp) {
        record.timestamp = timestamp;
    }

    /**
     * This and the later empty helpers store or clear nothing.
     */
    public static void setVersion(ProtoRecord record, int version) {
    }

    public static void setKind(ProtoRecord record, int kind) {
    }

    public static void clearEntries(ProtoRecord record) {
        record.entries = new ArrayList();
    }

    public static void clearName(ProtoRecord record) {
        record.name = DEFAULT_INSTANCE.name;
    }

    public static void clearTimestamp(ProtoRecord record) {
        record.timestamp = 0L;
    }

    public static void clearValues(ProtoRecord record) {
    }

    public static void clearVersion(ProtoRecord record) {
    }

    public static void clearMetadata(ProtoRecord record) {
    }

    public static void clearStatus(ProtoRecord record) {
    }
}
