// Stands in for the measurement SDK's queued logEvent call (origin, name, parameters).
package app.core;

import android.os.Bundle;

public final class EventTask implements Runnable {

    public EventTask(EventService service, String origin, String name, Bundle params, boolean intercept) {
    }

    /** There is no measurement service here: the event is dropped. */
    @Override
    public void run() {
    }
}
