package app.core;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A Volley error listener; the error goes to hideLoadingView. */
public interface ErrorResponseListener extends Response.ErrorListener {
    @Override
    default void onErrorResponse(VolleyError error) {
        hideLoadingView(new RequestError(error));
    }

    void hideLoadingView(RequestError error);
}
