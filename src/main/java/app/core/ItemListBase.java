/*
 * Abstract ItemList subclass that only passes its list up to the superclass.
 */
package app.core;

import java.util.List;

public abstract class ItemListBase extends ItemList {
    public ItemListBase(List list) {
        super(list);
    }
}
