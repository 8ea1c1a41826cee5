package app.core;

import com.android.volley.VolleyError;

/** A failed app request. */
public final class RequestError extends VolleyError {
    public RequestError(Throwable cause) {
        // Wraps the cause so it travels Volley's error path.
        super(cause);
    }
}
