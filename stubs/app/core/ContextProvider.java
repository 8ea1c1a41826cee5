// Stands in for datatransport's context provider.
package app.core;

public interface ContextProvider {
    Object get();
}
