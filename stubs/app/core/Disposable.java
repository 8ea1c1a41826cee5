// Stands in for kotlinx.coroutines' DisposableHandle.
package app.core;

public interface Disposable {
    void dispose();
}
