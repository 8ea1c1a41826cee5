/*
 * Lists servers to choose from. onCreate picks one of three network requests to fill servers
 * through ItemListHolder. With AppState.useSavedConfig it requests the saved item's config from
 * baseUrl. When region checking is off, or the time zone matches neither substring,
 * fetchServerList requests the list. With a matching zone it first sends a text request to
 * baseUrl. Each request goes through RequestManager.prepare and the shared queue, and mode numbers
 * tell the listener objects apart.
 */
package com.jalnevo.vpn.activity;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalnevo.vpn.R;

import java.util.ArrayList;
import java.util.TimeZone;

import app.core.AppState;
import app.core.ItemListHolder;
import core.RequestManager;
import core.ServerErrorListener;
import core.ServerFallbackListener;
import core.ServerInfo;
import core.ServerRequest;
import core.ServerResponseListener;
import app.core.StringDecoder;
import core.TextRequest;

public class SelectServerActivity extends AppCompatActivity {

    public ArrayList servers;
    public ItemListHolder serverAdapter;
    public RelativeLayout loadingLayout;
    public static final int defaultIndex = 0;

    public SelectServerActivity() {}

    @Override
    public final void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_server_select);

        loadingLayout = findViewById(R.id.loadingLayout);
        // The same list object is handed to ItemListHolder below.
        servers = new ArrayList();

        RecyclerView serverList = findViewById(R.id.server_list);

        serverList.setLayoutManager(new LinearLayoutManager(this));
        serverAdapter = new ItemListHolder(this, servers);

        serverList.setAdapter(serverAdapter);

        String timeZone = TimeZone.getDefault().getID();
        // The saved-config path takes priority over both region branches.
        if (AppState.useSavedConfig) {
            SharedPreferences prefs = getSharedPreferences(StringDecoder.decodeString(-29179903648059L), 0);
            // The saved id falls back to a decoded default when none is stored.
            String cachedConfig = prefs.getString(getString(R.string.saved_item_id), StringDecoder.decodeString(-29231443255611L));

            ServerInfo info = new ServerInfo(AppState.appId, StringDecoder.decodeString(-29802673905979L));
            // Success goes to ServerResponseListener mode 1 with the ServerInfo, and failure goes
            // to ServerFallbackListener.
            ServerRequest request = new ServerRequest(AppState.baseUrl + StringDecoder.decodeString(-29867098415419L) + StringDecoder.decodeString(-29940112859451L) + cachedConfig + StringDecoder.decodeString(-29974472597819L) + getPackageName() + StringDecoder.decodeString(-30047487041851L) + Build.MODEL, new ServerResponseListener(this, info, 1), new ServerFallbackListener(this));
            RequestManager.prepare(request);
            RequestManager.getInstance(this).add(request);
        }
        else if (!AppState.useRegionCheck) {
            fetchServerList();
        } else if (timeZone.contains(StringDecoder.decodeString(-29227148288315L)) || timeZone.contains(StringDecoder.decodeString(-29265802993979L))) {

            // ServerFallbackListener sits where ServerResponseListener sits in the other requests,
            // and ServerErrorListener mode 1 takes the error position.
            TextRequest request = new TextRequest(AppState.baseUrl + StringDecoder.decodeString(-29716774560059L), new ServerFallbackListener(this), new ServerErrorListener(this, 1));
            RequestManager.prepare(request);
            RequestManager.getInstance(this).add(request);
        } else {
            fetchServerList();
        }

    }

    public final void fetchServerList() {
        ServerInfo info = new ServerInfo(AppState.appId, StringDecoder.decodeString(-29304457699643L));
        // A complete decoded URL, not built on AppState.baseUrl like the other requests.
        String requestUrl = StringDecoder.decodeString(-29368882209083L);
        // Both listeners use mode 0 here, which sets this list request apart from the saved-config
        // and region requests.
        TextRequest request = new TextRequest(requestUrl, new ServerResponseListener(this, info, 0), new ServerErrorListener(this, 0));
        RequestManager.prepare(request);
        RequestManager.getInstance(this).add(request);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

}
