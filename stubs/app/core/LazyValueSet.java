// Stands in for Firebase components' LazySet: providers kept until the set is first read, then their values.
package app.core;

import java.util.HashSet;
import java.util.Set;

public final class LazyValueSet {
    public final Set pending = new HashSet();
    public volatile Set values;
}
