package core;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalnevo.vpn.R;
import com.jalnevo.vpn.activity.SelectServerActivity;

/**
 * Error of a list-screen request. Mode 0 (the list itself) stops loading and says so; mode 1
 * (the region check) goes on to the list.
 */
public final class ServerErrorListener implements Response.ErrorListener {
    public final SelectServerActivity activity;
    public final int mode;

    public ServerErrorListener(SelectServerActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only mode 0 hides loading and shows an error. Every other mode goes on to the list, so a
        // failed region check never blocks it.
        if (mode == 0) {
            activity.loadingLayout.setVisibility(View.GONE);
            Toast.makeText(activity, activity.getString(R.string.error_message), Toast.LENGTH_SHORT).show();
        } else {
            activity.fetchServerList();
        }
    }
}
