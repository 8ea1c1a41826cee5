/*
 * Handles the code screen's buttons by mode. Any mode other than 0 shows the loading view and
 * queues a request for the typed code.
 */
package core;

import android.net.Uri;
import android.view.View;

import com.jalnevo.vpn.activity.EnterCodeActivity;

import app.core.AppState;
import app.core.CompositeAdapter;
import app.core.MultiTaskHandler;

/** The code screen's buttons: 0 closes it, 1 sends the entered code to the app's server. */
public final class EnterCodeClickListener implements View.OnClickListener {
    public final EnterCodeActivity activity;
    public final int mode;

    public EnterCodeClickListener(EnterCodeActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 0) {
            activity.finish();
            return;
        }
        activity.loadingView.setVisibility(View.VISIBLE);
        // The code is trimmed and then URL-encoded before it is appended to AppState.baseUrl, so "
        // a b " becomes "a%20b" and cannot break the URL.
        String code = activity.codeInput.getText().toString().trim();
        ServerRequest request = new ServerRequest(AppState.baseUrl + Uri.encode(code),
                new MultiTaskHandler(activity, 0), new CompositeAdapter((Object) activity));
        // The request is prepared before it joins the queue obtained for this activity.
        RequestManager.prepare(request);
        RequestManager.getInstance(activity).add(request);
    }
}
