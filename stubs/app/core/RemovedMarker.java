// Stands in for kotlinx.coroutines' Removed marker (a node whose successor was removed).
package app.core;

public final class RemovedMarker {
    public final LinkedListNode ref;

    public RemovedMarker(LinkedListNode ref) {
        this.ref = ref;
    }
}
