// Stands in for Guava's ImmutableList.
package app.core;

import java.util.AbstractList;

public abstract class BaseImmutableList extends AbstractList {
}
