package app.core;

import com.android.volley.Response;

/** A Volley answer listener; the answer goes to onJsonResponse unless onResponse is overridden. */
public interface ResponseListener extends Response.Listener {
    @Override
    default void onResponse(Object response) {
        onJsonResponse(response);
    }

    /**
     * Does nothing by default, so an implementer overriding neither method drops every answer.
     */
    default void onJsonResponse(Object response) {
    }
}
