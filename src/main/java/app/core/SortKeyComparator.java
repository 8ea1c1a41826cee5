/*
 * Orders SortKey objects ascending by their int value field, through one shared instance.
 */
package app.core;

import java.util.Comparator;

/** Comparator for sort keys. */
public final class SortKeyComparator implements Comparator {
  public static final SortKeyComparator INSTANCE = new SortKeyComparator();

  @Override
  public final int compare(Object lhs, Object rhs) {
    // Either argument that is not a SortKey throws ClassCastException.
    SortKey first = (SortKey) lhs;
    SortKey second = (SortKey) rhs;
    return first.value - second.value;
  }
}
