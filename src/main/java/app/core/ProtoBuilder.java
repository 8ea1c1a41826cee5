package app.core;

import java.util.ArrayList;

public final class ProtoBuilder extends ProtoBuilderBase {
    public ProtoBuilder() {
        super(ProtoRecord.getDefaultInstance());
    }

    public final void addAllItems(ArrayList values) {
        copyOnWrite();
        ProtoRecord.addAllItems((ProtoRecord) this.instance, values);
    }

    public final void clearEntries() {
        copyOnWrite();
        ProtoRecord.clearEntries((ProtoRecord) this.instance);
    }

    public final void clearName() {
        copyOnWrite();
        ProtoRecord.clearName((ProtoRecord) this.instance);
    }

    public final void clearTimestamp() {
        copyOnWrite();
        ProtoRecord.clearTimestamp((ProtoRecord) this.instance);
    }

    public final void clearValues() {
        copyOnWrite();
        ProtoRecord.clearValues((ProtoRecord) this.instance);
    }

    public final void clearVersion() {
        copyOnWrite();
        ProtoRecord.clearVersion((ProtoRecord) this.instance);
    }

    public final void clearMetadata() {
        copyOnWrite();
        ProtoRecord.clearMetadata((ProtoRecord) this.instance);
    }

    public final void clearStatus() {
        copyOnWrite();
        ProtoRecord.clearStatus((ProtoRecord) this.instance);
    }

    public final String getName() {
        return ((ProtoRecord) this.instance).getName();
    }

    public final String getValue() {
        return ((ProtoRecord) this.instance).getValue();
    }

    public final void setTimestamp(long value) {
        copyOnWrite();
        ProtoRecord.setTimestamp((ProtoRecord) this.instance, value);
    }

    public final void setVersion(int value) {
        copyOnWrite();
        ProtoRecord.setVersion((ProtoRecord) this.instance, value);
    }

    public final void setKind(int value) {
        copyOnWrite();
        ProtoRecord.setKind((ProtoRecord) this.instance, value);
    }

    public final void setEntry(int index, EntryBuilder value) {
        copyOnWrite();
        ProtoRecord.setEntry((ProtoRecord) this.instance, index, (Entry) value.build());
    }

    public final void setName(String value) {
        copyOnWrite();
        ProtoRecord.setName((ProtoRecord) this.instance, value);
    }

    public final void setPayload(PayloadBuilder value) {
        copyOnWrite();
        ProtoRecord.setPayload((ProtoRecord) this.instance, (Payload) value.build());
    }

    public final void setItems(ArrayList values) {
        copyOnWrite();
        ProtoRecord.setItems((ProtoRecord) this.instance, values);
    }
}
