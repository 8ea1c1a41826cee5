// Stands in for the generated builder of Tink's proto KeyData.
package app.core;

public final class KeyDataBuilder extends MessageBuilder {
    public KeyDataBuilder() {
        super(KeyData.getDefaultInstance());
    }
}
