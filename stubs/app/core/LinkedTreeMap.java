// Stands in for Gson's LinkedTreeMap: a map that keeps insertion order.
package app.core;

import java.util.LinkedHashMap;

/**
 * Accepts null keys, unlike Gson's map, which throws on them.
 */
public final class LinkedTreeMap extends LinkedHashMap {
}
