// Stands in for a deferred update callback.
package app.core;

public interface DeferredUpdater {
    void update(boolean value);
}
