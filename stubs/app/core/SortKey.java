// Stands in for an item ordered by an int key.
package app.core;

public class SortKey {
    public int value;
}
