package app.core;

public final class ConfigMessageBuilder extends ComponentBase {

    public ConfigMessageBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }
}
