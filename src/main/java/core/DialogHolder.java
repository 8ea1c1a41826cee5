package core;

import com.jalnevo.vpn.activity.CheckInternetActivity;

import app.core.InternetCheckHost;

/** The check screen's no-internet state, kept in CheckInternetActivity.dialog. */
public final class DialogHolder extends InternetCheckHost {
    public DialogHolder(CheckInternetActivity activity) {
        // All behaviour comes from InternetCheckHost.
        super(activity);
    }
}
