package app.core;

/**
 * One entry of an ObserverList.
 */
public final class ListNode {
    public final Object value;
    /**
     * Null marks the last entry.
     */
    public ListNode next;

    public ListNode(Object value) {
        this.value = value;
    }
}
