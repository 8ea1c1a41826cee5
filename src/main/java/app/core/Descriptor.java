/*
 * Read-only accessors exposing identifying text, a numeric code, an AdType state and a weight.
 */
package app.core;

public interface Descriptor {
  String getLabel();

  int getCode();

  AdType getState();

  String getUrl();

  String getHost();

  double getWeight();
}
