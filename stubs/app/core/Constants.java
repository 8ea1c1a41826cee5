// Stands in for measurement flags holders' lists of their flags (none here).
package app.core;

import java.util.Collections;
import java.util.List;

public final class Constants {
    public static final List DEFAULTS = Collections.emptyList();
}
