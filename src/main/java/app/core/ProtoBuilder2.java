package app.core;

public final class ProtoBuilder2 extends ComponentBase {
    public ProtoBuilder2() {
        super(EntryMessage.getDefaultInstance());
    }

    public final void setEntry(EntryValue entry) {
        // copyOnWrite runs before every setter. This ensures the instance being changed belongs to
        // this builder and is not the default it started from.
        copyOnWrite();
        EntryMessage.setEntry((EntryMessage) this.instance, entry);
    }

    public final void setName(String str) {
        copyOnWrite();
        EntryMessage.setName((EntryMessage) this.instance, str);
    }

    public final void setOptions(EntryOptions options) {
        copyOnWrite();
        EntryMessage.setOptions((EntryMessage) this.instance, options);
    }
}
