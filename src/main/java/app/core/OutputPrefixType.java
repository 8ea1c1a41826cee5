/*
 * Named prefix-type constants; equals is not overridden, so instances compare by identity, and
 * toString yields the label.
 */
package app.core;

public final class OutputPrefixType {
  public static final OutputPrefixType TINK = new OutputPrefixType("TINK");
  public static final OutputPrefixType CRUNCHY = new OutputPrefixType("CRUNCHY");
  public static final OutputPrefixType NO_PREFIX = new OutputPrefixType("NO_PREFIX");
  public final String label;

  public OutputPrefixType(String label) {
    this.label = label;
  }

  @Override
  public final String toString() {
    return label;
  }
}
