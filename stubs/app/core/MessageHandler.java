// Stands in for a measurement SDK handle that is disposed when released.
package app.core;

public interface MessageHandler {
    void dispose();
}
