package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/** View helpers of the SDK. */
public final class SdkUtils {

    public static void removeFromParent(View view) {
        ViewParent parent = view.getParent();
        // A view with no parent, or with a parent that is not a ViewGroup, is left alone.
        if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(view);
    }

    /** The request trace of Google Mobile Ads (zzfjr): nothing is traced here. */
    public static RequestTrace newTrace(android.content.Context context, int kind) {
        // Always null; callers must cope with having no trace.
        return null;
    }
}
