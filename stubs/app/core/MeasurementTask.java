// Stands in for the measurement SDK's queued service call: runs against the client's service, or is cancelled.
package app.core;

public abstract class MeasurementTask {
    public final long timestamp = System.currentTimeMillis();

    public MeasurementTask(MeasurementClient client, boolean needsService) {
    }

    public abstract void execute();

    public void cancel() {
    }
}
