package app.core;

/** Wraps the original exception in {@link #getCause()}. */
public final class WrappedException extends Exception {
  public WrappedException(Exception cause) {
    super(cause);
  }

}
