// Stands in for Material's ScrimInsetsFrameLayout (its insets and foreground; presenter: NavigationView's menu presenter).
package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;

public class InsetsFrameLayout extends FrameLayout {
    public Rect insets;
    public Drawable insetForeground;
    public NavigationMenuController presenter;

    public InsetsFrameLayout(Context context) {
        super(context);
    }
}
