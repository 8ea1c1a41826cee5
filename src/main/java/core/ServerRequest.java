package core;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

/** A GET whose answer is a JSON object. */
public final class ServerRequest extends JsonObjectRequest {
    /**
     * No request body is given, so JsonObjectRequest sends a GET.
     */
    public ServerRequest(String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
}
