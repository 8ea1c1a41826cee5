/*
 * Message builder that starts from ConfigMessage's default instance.
 */
package app.core;

public final class ConfigMessageBuilder extends MessageBuilder {

    public ConfigMessageBuilder() {
        super(ConfigMessage.getDefaultInstance());
    }
}
