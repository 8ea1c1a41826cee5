/*
 * Checked exception carrying no message or cause; callers must declare or catch it.
 */
package app.core;

public final class LoadFailedException extends Exception {
  public LoadFailedException() {
    super();
  }
}
