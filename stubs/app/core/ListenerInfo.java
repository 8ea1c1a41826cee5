// Stands in for a GMA listener registration (the providers of its source and target).
package app.core;

public final class ListenerInfo {
    public final ValueProvider source;
    public final ValueProvider target;

    public ListenerInfo(ValueProvider source, ValueProvider target) {
        this.source = source;
        this.target = target;
    }
}
