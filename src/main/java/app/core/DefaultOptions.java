/*
 * Builder for OptionsMessage that starts editing a mutable copy of its default instance.
 */
package app.core;

public final class DefaultOptions extends MessageBuilder {
    public DefaultOptions() {
        super(OptionsMessage.getDefaultInstance());
    }
}
