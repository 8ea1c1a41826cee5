package app.core;

/**
 * Builds an EntryMessage. The setters change this builder's own instance and may be called in any
 * order.
 */
public final class EntryMessageBuilder extends MessageBuilder {
    public EntryMessageBuilder() {
        super(EntryMessage.getDefaultInstance());
    }

    public final void setEntry(EntryValue entry) {
        // ensureMutable runs before every setter. This ensures the instance being changed belongs to
        // this builder and is not the default it started from.
        ensureMutable();
        EntryMessage.setEntry((EntryMessage) this.instance, entry);
    }

    public final void setName(String str) {
        ensureMutable();
        EntryMessage.setName((EntryMessage) this.instance, str);
    }

    public final void setOptions(EntryOptions options) {
        ensureMutable();
        EntryMessage.setOptions((EntryMessage) this.instance, options);
    }
}
