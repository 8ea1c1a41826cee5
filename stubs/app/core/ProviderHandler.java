// Stands in for Firebase components' Deferred.DeferredHandler.
package app.core;

public interface ProviderHandler {
}
