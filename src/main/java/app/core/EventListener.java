/*
 * Single-method callback that receives one EventData per call.
 */
package app.core;

public interface EventListener {
    void onEvent(EventData event);
}
