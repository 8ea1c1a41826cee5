// Stands in for IronSource's com.ironsource.mediationsdk.model.Placement (built from placement JSON).
package com.ironsource.mediationsdk.model;

import org.json.JSONObject;

public class Placement {
    public final JSONObject json;

    public Placement(JSONObject json) {
        this.json = json;
    }

    @Override
    public String toString() {
        return String.valueOf(json);
    }
}
