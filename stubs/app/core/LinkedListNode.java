// Stands in for kotlinx.coroutines' LockFreeLinkedListNode (the next/removed references JobSupport touches).
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class LinkedListNode {
    public static final AtomicReferenceFieldUpdater<LinkedListNode, Object> nextUpdater = AtomicReferenceFieldUpdater.newUpdater(LinkedListNode.class, Object.class, "next");
    public static final AtomicReferenceFieldUpdater<LinkedListNode, Object> removedRefUpdater = AtomicReferenceFieldUpdater.newUpdater(LinkedListNode.class, Object.class, "removedRef");
    public volatile Object next = this;
    public volatile Object prev = this;
    public volatile Object removedRef;

    public final Object rawNext() {
        return next;
    }

    /** Points the following node back at this node's predecessor once this node is unlinked. */
    public final LinkedListNode correctPrev() {
        // Plain writes with no retry; kotlinx's version walks past removed nodes with
        // compare-and-set.
        Object following = next;
        if (following instanceof RemovedMarker) {
            following = ((RemovedMarker) following).ref;
        }
        if (following instanceof LinkedListNode) {
            ((LinkedListNode) following).prev = prev;
        }
        return (LinkedListNode) prev;
    }
}
