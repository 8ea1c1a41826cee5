package app.core;

import android.view.View;

import com.jalnevo.vpn.activity.CheckInternetActivity;

import core.DialogHolder;

/**
 * Next steps of the internet check: 0 goes on, 1 goes on unless an ad already showed, 3 shows the
 * no-internet state, whose tap opens the recheck dialog.
 */
public final class ActivityAction implements Runnable {
    public final CheckInternetActivity activity;
    public final int action;

    public ActivityAction(CheckInternetActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void run() {
        CheckInternetActivity activity = this.activity;
        // Any action other than 0 or 1 shows the error state.
        switch (action) {
            case 0:
                activity.proceed();
                return;
            case 1:
                if (!activity.connected) activity.proceed();
                return;
            default:
                // The timer is cancelled before the error state is shown, so it can't fire
                // afterwards.
                activity.countDownTimer.cancel();
                activity.timerLayout.setVisibility(View.GONE);
                activity.errorLayout.setVisibility(View.VISIBLE);
                // Each run makes a new DialogHolder and replaces the error layout's tap listener
                // with one bound to it.
                activity.dialog = new DialogHolder(activity);
                activity.errorLayout.setOnClickListener(new DialogClickListener(activity.dialog, 0));
        }
    }
}
