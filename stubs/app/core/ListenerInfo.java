// Stands in for a GMA listener registration (the providers of its source and target).
package app.core;

public final class ListenerInfo {
    public ValueProvider source;
    public ValueProvider target;
}
