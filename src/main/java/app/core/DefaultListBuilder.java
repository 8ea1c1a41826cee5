package app.core;

/**
 * Builder whose starting state is DefaultList's default instance.
 */
public final class DefaultListBuilder extends ComponentBase {
    public DefaultListBuilder() {
        super(DefaultList.getDefaultInstance());
    }
}
