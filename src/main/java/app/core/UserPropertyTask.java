/*
 * Queued measurement task that either fetches user properties for a receiver (kind 0) or sets one
 * user property (kind 1), depending on which constructor is used. execute checks that the owner's
 * service is present and then calls it. cancel acts only for fetches, where it delivers null to
 * the receiver.
 */
package app.core;

public final class UserPropertyTask extends MeasurementTask {
    /**
     * Set to 0 by the receiver constructor and 1 by the value constructor; no other value is ever
     * assigned.
     */
    public final int kind;
    public final MeasurementClient owner;
    public final String origin;
    public final String name;
    /**
     * Holds the BundleReceiver for kind 0 and the property value for kind 1.
     */
    public final Object value;
    public final boolean notify;

    public UserPropertyTask(MeasurementClient client, String str, String str2, boolean z, BundleReceiver receiver) {
        super(client, true);
        this.kind = 0;
        this.owner = client;
        this.origin = str;
        this.name = str2;
        this.notify = z;
        this.value = receiver;
    }

    @Override
    public final void cancel() {
        switch (this.kind) {
            case 0:
                ((BundleReceiver) this.value).deliver(null);
                return;
            default:
                return;
        }
    }

    public UserPropertyTask(MeasurementClient client, String str, String str2, Object obj) {
        super(client, true);
        this.kind = 1;
        this.owner = client;
        this.origin = str;
        this.name = str2;
        this.value = obj;
        // Setting a property always passes true for notify.
        this.notify = true;
    }

    @Override
    public final void execute() {
        switch (this.kind) {
            case 0: {
                MeasurementService service = this.owner.service;
                Checks.requireNonNull(service);
                service.getUserProperties(this.origin, this.name, this.notify, (BundleReceiver) this.value);
                return;
            }
            default: {
                MeasurementService service = this.owner.service;
                Checks.requireNonNull(service);
                // The value is wrapped before it is sent, and timestamp comes from the
                // MeasurementTask base.
                service.setUserProperty(this.origin, this.name, new WrappedObject(this.value), this.notify, timestamp);
                return;
            }
        }
    }
}
