// Stands in for IronSource's obfuscated com.ironsource.i2 (connectivity receiver base; reports network changes).
package com.ironsource;

import android.content.Context;

import org.json.JSONObject;

public abstract class i2 {
    public final JSONObject config;

    public i2(Context context, JSONObject config) {
        this.config = config;
    }

    /** Attaches the receiver to a new context; nothing is registered here. */
    public void c(Context context) {
    }

    public abstract void a();

    public abstract void a(String connectionType, JSONObject connectionInfo);

    public abstract void b(String connectionType, JSONObject connectionInfo);
}
