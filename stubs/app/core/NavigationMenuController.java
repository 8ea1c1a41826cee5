// Stands in for Material's NavigationMenuPresenter (header, menu view and top inset).
package app.core;

import android.view.View;
import android.widget.LinearLayout;

public class NavigationMenuController {
    public LinearLayout headerLayout;
    public View menuView;
    public int topInset;
    public boolean applyTopInset = true;
}
