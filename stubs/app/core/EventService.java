// Stands in for the measurement SDK's event queue that runs queued event calls.
package app.core;

public interface EventService {
    void enqueue(Runnable task);
}
