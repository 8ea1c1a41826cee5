package core;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalnevo.vpn.activity.SelectServerActivity;

/** After the region check's answer, or a failed saved-config request, the list is fetched. */
public final class ServerFallbackListener implements Response.Listener, Response.ErrorListener {
    public final SelectServerActivity activity;

    public ServerFallbackListener(SelectServerActivity activity) {
        this.activity = activity;
    }

    /**
     * The answer's content is ignored; success and failure both lead to the same list fetch.
     */
    @Override
    public void onResponse(Object response) {
        activity.fetchServerList();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.fetchServerList();
    }
}
