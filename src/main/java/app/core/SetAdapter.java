/*
 * A KeyFactoryBase created from a set, adding no behaviour of its own.
 */
package app.core;

import java.util.Set;

public final class SetAdapter extends KeyFactoryBase {
    public SetAdapter(Set set) {
        super(set);
    }
}
