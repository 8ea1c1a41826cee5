/*
 * Holds the dialog controls the activity passes in; onClick uses the refresh and cancel buttons,
 * the dialog and the activity.
 */
package app.core;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnevo.vpn.activity.CheckInternetActivity;
import com.mackhartley.roundedprogressbar.RoundedProgressBar;

/** The no-internet dialog's refresh button: closes the dialog and checks again. */
public final class RefreshClickListener implements View.OnClickListener {
    public final CheckInternetActivity activity;
    public final RelativeLayout refreshButton;
    public final Button cancelButton;
    public final TextView timerText;
    public final RoundedProgressBar progressBar;
    public final Dialog dialog;

    public RefreshClickListener(CheckInternetActivity activity, RelativeLayout refreshButton, Button cancelButton,
            TextView timerText, RoundedProgressBar progressBar, Dialog dialog) {
        this.activity = activity;
        this.refreshButton = refreshButton;
        this.cancelButton = cancelButton;
        this.timerText = timerText;
        this.progressBar = progressBar;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Both buttons are disabled before the dialog closes, so a quick second tap cannot start
        // another recheck or a cancel.
        refreshButton.setEnabled(false);
        cancelButton.setEnabled(false);
        dialog.dismiss();
        // This runs after dismiss, so the recheck starts with no dialog on screen.
        activity.recheckDelayed();
    }
}
