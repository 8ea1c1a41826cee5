// Stands in for the measurement SDK's queued logEvent call (origin, name, parameters).
package app.core;

import android.os.Bundle;

public final class EventTask implements Runnable {
    public final EventService service;
    public final String origin;
    public final String name;
    public final Bundle params;
    public final boolean intercept;

    public EventTask(EventService service, String origin, String name, Bundle params, boolean intercept) {
        this.service = service;
        this.origin = origin;
        this.name = name;
        this.params = params;
        this.intercept = intercept;
    }

    /** There is no measurement service here: the event is dropped. */
    @Override
    public void run() {
    }
}
