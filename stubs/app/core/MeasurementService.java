// Stands in for the measurement IMeasurementService binder interface (user property calls).
package app.core;

public interface MeasurementService {
    void getUserProperties(String origin, String name, boolean includeInternal, BundleReceiver receiver);

    void setUserProperty(String origin, String name, WrappedObject value, boolean includeInternal, long timestamp);
}
