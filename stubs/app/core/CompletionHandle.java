// Stands in for kotlinx.coroutines' CompletionHandlerBase marker.
package app.core;

public interface CompletionHandle {
}
