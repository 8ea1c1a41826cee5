// Stands in for Kotlin stdlib list helpers (kotlin.collections.CollectionsKt firstOrNull, lastOrNull),
// renamed by the minifier.
package app.core;

import java.util.List;

public final class CollectionUtils {
    public static Object firstOrNull(List list) {
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /** The last element, or null for an empty list. */
    public static Object last(List list) {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
