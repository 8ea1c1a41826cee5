// Stands in for Material's EndIconDelegate (the edit text and end icon it manages).
package app.core;

import android.view.View;
import android.widget.TextView;

public class EndIconHandler {
    public TextView editText;
    public View iconView;
}
