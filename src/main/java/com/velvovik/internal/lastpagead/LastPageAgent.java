/*
 * Wraps a fixed LastPageAd as a mediation cache entry. showAd builds an alert dialog and reports
 * the shown, click and close events through the base class callbacks.
 */
package com.velvovik.internal.lastpagead;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.velvovik.internal.mediation.NetworkInfo;
import com.velvovik.internal.mediation.Waterfall;
import com.velvovik.mediation.MediationCache;

import app.core.LastPageAd;

/** Shows a LastPageAd as a dialog; its button opens the click URL. It is always ready. */
public class LastPageAgent extends MediationCache {

    public final LastPageAd content;

    public LastPageAgent(LastPageAd content, Waterfall waterfall, NetworkInfo info) {
        super("LastPage");
        this.content = content;
        this.info = info;
        this.manager = waterfall;
        this.state = 3;
    }

    @Override
    public final void showAd(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(content.headline)
                .setMessage(content.description)
                .setOnDismissListener(dialog -> onAdClosed());
        String url = content.clickUrl;
        // Without a click URL the dialog has no button and can only be dismissed.
        if (url != null && url.length() > 0) {
            builder.setPositiveButton("Open", (dialog, which) -> {
                onAdClicked();
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            });
        }
        builder.show();
        // onAdShown fires right after show and before any click; onAdClosed follows on dismissal,
        // including after Open, since an AlertDialog button dismisses the dialog.
        onAdShown();
    }
}
