// Stands in for a start/stop listener.
package app.core;

public interface TaskListener {
    void onStart();

    void onStop();
}
