// Stands in for a source of the main-thread handler.
package app.core;

public interface MainHandlerSource {
    Object getMainHandler();
}
