package com.velvovik.mediation;

import org.json.JSONException;
import org.json.JSONObject;

/** The parsed "settings" JSON of a network placement; empty settings give an empty object. */
public final class AgentSettings extends JSONObject {

    public AgentSettings(String json) throws JSONException {
        // Null or empty text becomes {}, so optString lookups give empty strings instead of
        // failing.
        super(json == null || json.length() == 0 ? "{}" : json);
    }
}
