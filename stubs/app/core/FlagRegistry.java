// Stands in for a measurement flags holder: its flag list and the supplier of the flags implementation.
package app.core;

import java.util.Collections;
import java.util.List;

public final class FlagRegistry {
    public static final List flags = Collections.emptyList();
    public static final Supplier supplier = ConfigStore::new;
}
