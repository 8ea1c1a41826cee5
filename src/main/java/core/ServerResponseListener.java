/*
 * Parses a server-list answer into ServerItem rows on the server-selection screen. Mode 0 parses
 * the response as a JSON string, and any other mode casts it to a JSONObject. The array under
 * info.listKey is read. Each entry's address, port and optional vip flag fill a row that is
 * appended to activity.servers, and the adapter is notified once at the end. Malformed JSON shows
 * an error toast instead.
 */
package core;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.jalnevo.vpn.R;
import com.jalnevo.vpn.activity.SelectServerActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.core.ServerItem;

/**
 * Turns a server-list answer into rows of the list screen. Mode 0 answers are text (the list
 * URL), mode 1 answers JSON objects (the saved config).
 */
public final class ServerResponseListener implements Response.Listener {
    public final SelectServerActivity activity;
    public final ServerInfo info;
    public final int mode;

    public ServerResponseListener(SelectServerActivity activity, ServerInfo info, int mode) {
        this.activity = activity;
        this.info = info;
        this.mode = mode;
    }

    @Override
    public void onResponse(Object response) {
        // The loading view is hidden first, so it goes away on both success and parse failure.
        activity.loadingLayout.setVisibility(View.GONE);
        try {
            JSONObject answer = mode == 0 ? new JSONObject((String) response) : (JSONObject) response;
            JSONArray list = answer.getJSONArray(info.listKey);
            // The address and port field names come from string resources, not literals.
            String addressKey = activity.getString(R.string.address);
            String portKey = activity.getString(R.string.port);
            for (int i = 0; i < list.length(); i++) {
                JSONObject server = list.getJSONObject(i);
                ServerItem item = new ServerItem();
                item.address = server.getString(addressKey);
                item.port = server.getString(portKey);
                // optBoolean gives false when an entry has no "vip" key.
                item.vipOnly = server.optBoolean("vip");
                item.title = item.address;
                item.subtitle = item.port;
                // Rows are appended to whatever the list already holds.
                activity.servers.add(item);
            }
            activity.serverAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            Toast.makeText(activity, activity.getString(R.string.error_message), Toast.LENGTH_SHORT).show();
        }
    }
}
