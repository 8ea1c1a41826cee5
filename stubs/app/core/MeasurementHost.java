// Stands in for the measurement SDK's runtime: holds its logger and checks components are created.
package app.core;

public class MeasurementHost implements ServiceHost {
    public EventLogger logger;

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
