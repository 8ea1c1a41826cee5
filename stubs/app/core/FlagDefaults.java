// Stands in for a measurement flags holder's list of its flags (none here).
package app.core;

import java.util.Collections;
import java.util.List;

public final class FlagDefaults {
    public static final List VALUES = Collections.emptyList();
}
