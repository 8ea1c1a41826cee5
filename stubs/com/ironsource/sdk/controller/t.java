// Stands in for IronSource's obfuscated com.ironsource.sdk.controller.t (the web controller: connectivity and messages).
package com.ironsource.sdk.controller;

import com.ironsource.i2;

import org.json.JSONObject;

public class t {
    public i2 P;
    public a V;
    public boolean h;

    public interface a {
        void a(String message);
    }

    public void e(JSONObject connectionInfo) {
    }

    public String k() {
        return null;
    }

    public void m(String connectionType) {
    }
}
