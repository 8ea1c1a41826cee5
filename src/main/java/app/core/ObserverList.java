/*
 * Keeps observers in insertion order under the list's own lock. add appends only an object not yet
 * held, and remove unlinks the first match.
 */
package app.core;

/**
 * Singly linked list of observers; an observer is held once.
 */
public final class ObserverList {
    public ListNode head;

    public ObserverList(int i, int j) {
    }

    public final synchronized void add(Object value) {
        ListNode last = null;
        for (ListNode node = head; node != null; node = node.next) {
            // The check is by identity, so an equal but distinct object is added again.
            if (node.value == value) return;
            last = node;
        }
        ListNode node = new ListNode(value);
        if (last == null) head = node;
        else last.next = node;
    }

    public final synchronized void remove(Object value) {
        ListNode prev = null;
        for (ListNode node = head; node != null; prev = node, node = node.next) {
            if (node.value == value) {
                // Removing the first node moves head to the second.
                if (prev == null) head = node.next;
                else prev.next = node.next;
                return;
            }
        }
    }
}
