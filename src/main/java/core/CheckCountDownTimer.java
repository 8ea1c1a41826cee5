package core;

import android.os.CountDownTimer;
import android.view.View;

import com.jalnevo.vpn.activity.CheckInternetActivity;

/**
 * The internet check's countdown: shows the seconds left and the share of time used; when it runs
 * out before the check passed, the no-internet view shows.
 */
public final class CheckCountDownTimer extends CountDownTimer {
    public final CheckInternetActivity activity;
    public final int mode;

    public CheckCountDownTimer(CheckInternetActivity activity, long millisInFuture, long interval, int mode) {
        super(millisInFuture, interval);
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The counter grows by one per tick rather than from the elapsed time, so the interval
        // sets how fast the percentage climbs.
        activity.counter++;
        activity.timerText.setText(activity.counter + "%");
        // Whole seconds, rounded down: 2999 ms shows 2.
        activity.countdownText.setText(String.valueOf(millisUntilFinished / 1000));
    }

    @Override
    public void onFinish() {
        // The no-internet view shows only if no connection attempt is running.
        if (!activity.connecting) {
            activity.errorLayout.setVisibility(View.VISIBLE);
        }
    }
}
