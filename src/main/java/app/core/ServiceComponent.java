/*
 * Message builder preset with a freshly created component.
 */
package app.core;

public final class ServiceComponent extends MessageBuilder {
    public ServiceComponent() {
        super(ComponentFactory.create());
    }
}
