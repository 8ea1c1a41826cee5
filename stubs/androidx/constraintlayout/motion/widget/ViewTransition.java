// Stands in for ConstraintLayout 2.1's ViewTransition; a is its after-transition lambda that sets or clears a view tag.
package androidx.constraintlayout.motion.widget;

import android.view.View;

public class ViewTransition {
    public int setsTag = -1;
    public int clearsTag = -1;

    public static void a(ViewTransition transition, View[] views) {
        for (View view : views) {
            if (transition.setsTag != -1) {
                view.setTag(transition.setsTag, System.nanoTime());
            }
            if (transition.clearsTag != -1) {
                view.setTag(transition.clearsTag, null);
            }
        }
    }
}
