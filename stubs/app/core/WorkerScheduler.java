// Stands in for the measurement SDK's worker scheduler (checks the call is on its worker thread).
package app.core;

public interface WorkerScheduler {
    void checkOnThread();
}
