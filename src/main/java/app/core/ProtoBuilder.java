/*
 * Builds ProtoRecord messages, starting from the default instance. Every mutating method calls
 * ensureMutable first and then applies exactly one static ProtoRecord helper to this.instance. The
 * two getters read this.instance without calling ensureMutable. Nested values passed as builders,
 * an entry or a payload, are built at the moment of the call, and the resulting message is what
 * gets stored.
 */
package app.core;

import java.util.ArrayList;

public final class ProtoBuilder extends MessageBuilder {
    public ProtoBuilder() {
        super(ProtoRecord.getDefaultInstance());
    }

    /**
     * Hands the whole list to ProtoRecord.addAllItems in one call after a single ensureMutable.
     */
    public final void addAllItems(ArrayList values) {
        ensureMutable();
        ProtoRecord.addAllItems((ProtoRecord) this.instance, values);
    }

    public final void clearEntries() {
        ensureMutable();
        ProtoRecord.clearEntries((ProtoRecord) this.instance);
    }

    public final void clearName() {
        ensureMutable();
        ProtoRecord.clearName((ProtoRecord) this.instance);
    }

    public final void clearTimestamp() {
        ensureMutable();
        ProtoRecord.clearTimestamp((ProtoRecord) this.instance);
    }

    public final void clearValues() {
        ensureMutable();
        ProtoRecord.clearValues((ProtoRecord) this.instance);
    }

    public final void clearVersion() {
        ensureMutable();
        ProtoRecord.clearVersion((ProtoRecord) this.instance);
    }

    public final void clearMetadata() {
        ensureMutable();
        ProtoRecord.clearMetadata((ProtoRecord) this.instance);
    }

    public final void clearStatus() {
        ensureMutable();
        ProtoRecord.clearStatus((ProtoRecord) this.instance);
    }

    /**
     * Reads the current instance directly, so it reflects every setter call made so far on this
     * builder.
     */
    public final String getName() {
        return ((ProtoRecord) this.instance).getName();
    }

    public final String getValue() {
        return ((ProtoRecord) this.instance).getValue();
    }

    public final void setTimestamp(long value) {
        ensureMutable();
        ProtoRecord.setTimestamp((ProtoRecord) this.instance, value);
    }

    public final void setVersion(int value) {
        ensureMutable();
        ProtoRecord.setVersion((ProtoRecord) this.instance, value);
    }

    public final void setKind(int value) {
        ensureMutable();
        ProtoRecord.setKind((ProtoRecord) this.instance, value);
    }

    /**
     * Calls build on the EntryBuilder now and stores the resulting Entry at the given index
     * through ProtoRecord.setEntry.
     */
    public final void setEntry(int index, EntryBuilder value) {
        ensureMutable();
        ProtoRecord.setEntry((ProtoRecord) this.instance, index, (Entry) value.build());
    }

    public final void setName(String value) {
        ensureMutable();
        ProtoRecord.setName((ProtoRecord) this.instance, value);
    }

    /**
     * Builds the PayloadBuilder at call time and stores the resulting Payload in the record.
     */
    public final void setPayload(PayloadBuilder value) {
        ensureMutable();
        ProtoRecord.setPayload((ProtoRecord) this.instance, (Payload) value.build());
    }

    public final void setItems(ArrayList values) {
        ensureMutable();
        ProtoRecord.setItems((ProtoRecord) this.instance, values);
    }
}
