/*
 * Click listener that dismisses the dialog it was built with, whichever view was clicked.
 */
package core;

import android.app.Dialog;
import android.view.View;

/** Closes the dialog. */
public final class DialogCloseListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int mode;

    public DialogCloseListener(Dialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
