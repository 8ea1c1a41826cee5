/*
 * Builder for DefaultList messages that starts from the shared default instance.
 */
package app.core;

public final class DefaultListBuilder extends MessageBuilder {
    public DefaultListBuilder() {
        super(DefaultList.getDefaultInstance());
    }
}
