// Stands in for Firebase's tracing component factory (kind 1: the component's factory run under its name).
package app.core;

public final class NamedFactory {

    public NamedFactory(int kind, String name, ComponentDescriptor component) {
    }
}
