// Stands in for the measurement SDK's queued service call: runs against the client's service, or is cancelled.
package app.core;

public abstract class MeasurementTask {
    public final MeasurementClient client;
    public final boolean needsService;
    public final long timestamp = System.currentTimeMillis();

    public MeasurementTask(MeasurementClient client, boolean needsService) {
        this.client = client;
        this.needsService = needsService;
    }

    public abstract void execute();

    public void cancel() {
    }
}
