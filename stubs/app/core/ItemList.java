// Stands in for a library list wrapper.
package app.core;

import java.util.List;

public abstract class ItemList {

    public ItemList(List items) {
    }
}
