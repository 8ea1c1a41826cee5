/*
 * Uses double-checked locking: the volatile delegate is replaced by the ConsumedSupplier sentinel
 * after its one call, and value is written before that swap, so a thread that sees the sentinel
 * also sees the value.
 */
package app.core;

/**
 * Supplier that calls its delegate once and caches the result.
 */
public final class MemoizingSupplier implements ValueProvider {
  public volatile ValueProvider delegate;
  public Object value;

  @Override
  public final String toString() {
    Object instance = delegate;
    // Once the delegate has been called, toString shows the cached value instead of the spent
    // delegate.
    if (instance == ConsumedSupplier.INSTANCE) {
      instance = "<supplier that returned " + value + ">";
    }
    return "Suppliers.memoize(" + instance + ")";
  }

  @Override
  public final Object get() {
    ValueProvider delegate = this.delegate;
    ConsumedSupplier sentinel = ConsumedSupplier.INSTANCE;
    if (delegate != sentinel) {
      synchronized (this) {
        // Rechecked inside the lock so two threads that both passed the first test do not both
        // call the delegate.
        if (this.delegate != sentinel) {
          Object result = this.delegate.get();
          this.value = result;
          this.delegate = sentinel;
          return result;
        }
      }
    }
    return value;
  }
}
