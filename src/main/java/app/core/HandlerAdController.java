/*
 * Measurement component that reports itself as not enabled. It holds a timeout task, two session
 * callbacks and a main-thread CallHandler created on demand.
 */
package app.core;

import android.os.Looper;

public final class HandlerAdController extends MeasurementComponent {
    public final DeferredTask timeoutRunnable = new DeferredTask(this, 20);
    public final SessionCallback callbackHandler = new SessionCallback(this);
    public final SessionCallback dispatcher = new SessionCallback(this);
    public com.velvovik.internal.impl.CallHandler handler;

    public HandlerAdController(ServiceHost host) {
        super(host);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }

    /**
     * checkInitialized runs first. The handler is built once, on the main Looper with 3, and
     * reused on later calls.
     */
    public final void ensureHandler() {
        checkInitialized();
        if (this.handler == null) {
            this.handler = new com.velvovik.internal.impl.CallHandler(Looper.getMainLooper(), 3);
        }
    }
}
