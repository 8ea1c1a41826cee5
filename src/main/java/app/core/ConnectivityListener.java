/*
 * Forwards connectivity callbacks from i2 to controller t. Each callback is forwarded only while
 * controller.h is true and is silently dropped otherwise.
 */
package app.core;

import android.content.Context;

import com.ironsource.i2;
import com.ironsource.sdk.controller.t;

import org.json.JSONException;
import org.json.JSONObject;

public final class ConnectivityListener extends i2 {
    public final t controller;

    public ConnectivityListener(t controller, JSONObject config, Context context) {
        super(context, config);
        this.controller = controller;
    }

    @Override
    public void a() {
        t controller = this.controller;
        if (controller.h) {
            // This callback carries no connection type, so the literal "none" is passed on in its
            // place.
            controller.m("none");
        }
    }

    @Override
    public void b(String connectionType, JSONObject connectionInfo) {
        if (connectionInfo != null) {
            t controller = this.controller;
            if (controller.h) {
                try {
                    // The type is written into the caller's own JSON object, which changes it,
                    // before the object goes to e. A null object is ignored, and a JSONException
                    // is printed and the update dropped.
                    connectionInfo.put("connectionType", connectionType);
                    controller.e(connectionInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void a(String connectionType, JSONObject connectionInfo) {
        t controller = this.controller;
        if (controller.h) {
            controller.m(connectionType);
        }
    }
}
