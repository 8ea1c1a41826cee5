package app.core;

public final class DefaultOptions extends LiteMessageBuilder {
    public DefaultOptions() {
        super(OptionsMessage.getDefaultInstance());
    }
}
