package com.velvovik.mediation;

import org.json.JSONException;

/** A network placement of the remote configuration (NetworkInfo). */
public interface AdapterInfo {

    String getNet();

    String getLabel();

    String getUnitKey();

    String getSettings();

    int getLevel();

    /**
     * Throws when the settings text is not valid JSON; settings() turns that into an empty value.
     */
    AgentSettings getParsedSettings() throws JSONException;
}
