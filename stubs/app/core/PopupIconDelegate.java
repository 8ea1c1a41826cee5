// Stands in for Material's DropdownMenuEndIconDelegate (its text view and the popup state).
package app.core;

import android.widget.AutoCompleteTextView;

public class PopupIconDelegate {
    public AutoCompleteTextView textView;
    public boolean popupShowing;

    public void setIconChecked(boolean checked) {
    }
}
