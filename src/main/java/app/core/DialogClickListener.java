/*
 * Click handler for the internet check screen; its mode picks the action. Mode 0 hides the error
 * layout and opens a cancellable dialog whose cancel and refresh buttons get their own listeners.
 * Any other mode clears the activity's exitOnBack flag and starts an activity from an Intent built
 * with decoded strings and the app's package name.
 */
package app.core;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnevo.vpn.R;
import com.jalnevo.vpn.activity.CheckInternetActivity;
import com.mackhartley.roundedprogressbar.RoundedProgressBar;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final InternetCheckHost host;

    @Override
    public final void onClick(View view) {
        InternetCheckHost host = this.host;
        switch (this.mode){
            case 0:
                final CheckInternetActivity checkInternetActivity = host.activity;
                // The error layout is made invisible before the dialog opens.
                checkInternetActivity.errorLayout.setVisibility(View.INVISIBLE);

                final Dialog dialog = new Dialog(checkInternetActivity);
                dialog.setContentView(R.layout.radio_button_switch);

                dialog.setCancelable(true);
                TextView txtTimer = dialog.findViewById(R.id.timer_dialog_test);
                RoundedProgressBar bar = dialog.findViewById(R.id.dialog_progress_bar);

                final RelativeLayout btn_refresh = dialog.findViewById(R.id.btn_refresh_internet);

                final Button btn_cancel = dialog.findViewById(R.id.btn_cancel_internet);
                // Cancel closes the dialog through DialogCloseListener with mode 1.
                btn_cancel.setOnClickListener(new core.DialogCloseListener(dialog, 1));

                // The refresh listener receives the activity, both buttons, the timer text, the
                // progress bar and the dialog.
                btn_refresh.setOnClickListener(new RefreshClickListener(checkInternetActivity, btn_refresh, btn_cancel, txtTimer, bar, dialog));
                dialog.show();
                return;

            default :
                final CheckInternetActivity activity = host.activity;
                activity.exitOnBack = false;
                // Action, data prefix and target package all come from StringDecoder. The data URI
                // ends with this app's package name, and setPackage limits the Intent to the
                // decoded package.
                Intent intent = new Intent(StringDecoder.decodeString(-30906480501051L));
                intent.setData(Uri.parse(StringDecoder.decodeString(-30996674814267L) + activity.getPackageName()));
                intent.setPackage(StringDecoder.decodeString(-31207128211771L));
                activity.startActivity(intent);
        }
    }

    public DialogClickListener(InternetCheckHost checkHost, int mode) {
        this.mode = mode;
        this.host = checkHost;
    }
}
