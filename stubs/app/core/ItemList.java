// Stands in for a library list wrapper.
package app.core;

import java.util.List;

public abstract class ItemList {
    public final List items;

    public ItemList(List items) {
        this.items = items;
    }
}
