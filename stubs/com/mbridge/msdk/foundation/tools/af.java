// Stands in for Mintegral's renamed screen-size helper (dp to px).
package com.mbridge.msdk.foundation.tools;

import android.content.Context;

public final class af {
    public static int b(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
