// Stands in for the measurement SDK's component base bound to its runtime (initialization check, enabled flag).
package app.core;

public abstract class MeasurementComponent {
    public final ServiceHost host;

    public MeasurementComponent(ServiceHost host) {
        this.host = host;
    }

    public final void checkInitialized() {
        MeasurementHost.checkInitialized(host);
    }

    public abstract boolean isEnabled();
}
