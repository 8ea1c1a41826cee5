/*
 * Collection that can also hand back its contents as a Set through asSet.
 */
package app.core;

import java.util.Collection;
import java.util.Set;

public interface CollectionWithSet extends Collection {
  Set asSet();
}
