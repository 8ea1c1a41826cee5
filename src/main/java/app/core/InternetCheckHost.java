package app.core;

import com.jalnevo.vpn.activity.CheckInternetActivity;

/** The internet check screen whose no-internet dialog DialogClickListener opens. */
public class InternetCheckHost {
    /**
     * The screen whose dialog is being handled.
     */
    public final CheckInternetActivity activity;

    public InternetCheckHost(CheckInternetActivity activity) {
        this.activity = activity;
    }
}
