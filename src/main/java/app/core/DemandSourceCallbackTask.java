/*
 * Runnable that calls the callback's a method with the payload's demandSourceName field and the
 * controller's b value.
 */
package app.core;

import org.json.JSONObject;

public final class DemandSourceCallbackTask implements Runnable {
    public final com.ironsource.sdk.controller.m controller;
    public final com.ironsource.x2 callback;
    public final JSONObject payload;

    public DemandSourceCallbackTask(com.ironsource.sdk.controller.m controller, com.ironsource.x2 callback, JSONObject payload) {
        this.controller = controller;
        this.callback = callback;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public void run() {
        // optString returns an empty string, not null, when the payload has no demandSourceName
        // key.
        this.callback.a(this.payload.optString("demandSourceName"), this.controller.b);
    }
}
