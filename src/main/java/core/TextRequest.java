/*
 * A Volley StringRequest that sends a GET to the URL and hands the response body to the listener
 * as a String.
 */
package core;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/** A GET whose answer is text. */
public final class TextRequest extends StringRequest {
    public TextRequest(String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
}
