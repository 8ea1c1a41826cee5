// Stands in for the measurement SDK's runtime as seen by thread-bound components: its worker scheduler.
package app.core;

public class ComponentRuntime {
    public WorkerScheduler scheduler;

    public static void checkInitialized(Object component) {
        MeasurementHost.checkInitialized(component);
    }
}
