/*
 * Map entry tied to one key of a CompactMap: it caches the key's slot index and rechecks it before
 * each read or write, because the map's arrays can change under it. When the map has a delegate
 * Map, reads and writes go straight to that map and the index is ignored.
 */
package app.core;

import java.util.Map;

public final class MapEntryIterator extends BaseMapEntry {
  public final Object key;
  public final CompactMap map;
  public int index;

  public MapEntryIterator(CompactMap map, int index) {
    this.map = map;
    Object[] keys = map.keys;
    // Throws NullPointerException if the map has no keys array yet.
    keys.getClass();
    this.key = keys[index];
    this.index = index;
  }

  public final void updateIndex() {
    int i = this.index;
    // The cached index is kept only while it is in range and still holds the same key; otherwise
    // indexOf looks the key up again, and -1 is then treated as a removed key.
    if (i == -1 || i >= this.map.size() || !Preconditions.areEqual(this.key, map.keys[index])) {
      this.index = this.map.indexOf(this.key);
    }
  }

  @Override
  public Object getKey() {
    return this.key;
  }

  @Override
  public Object getValue() {
    Map<Object, Object> delegateOrNull = this.map.delegateOrNull();
    if (delegateOrNull != null) {
      return delegateOrNull.get(this.key);
    }
    updateIndex();
    int id = this.index;
    // A key that is no longer in the map reads as null.
    if (id != -1) {
      return map.values[id];
    }
    return null;
  }

  @Override
  public Object setValue(Object value) {
    CompactMap owner = this.map;
    Map<Object, Object> delegateOrNull = owner.delegateOrNull();
    if (delegateOrNull != null) {
      return delegateOrNull.put(this.key, value);
    }
    updateIndex();
    int id = this.index;
    // If the key is gone, setValue puts it back through the map and reports no previous value.
    if (id == -1) {
      owner.put(key, value);
      return null;
    }
    Object[] values = owner.values;
    values.getClass();
    Object oldValue = values[id];
    values[id] = value;
    return oldValue;
  }
}
