// Stand-in for a Google Mobile Ads internal: dp to pixel conversion (zzf.zzx)
package app.core;

import android.content.Context;
import android.util.TypedValue;


public final class DisplayUtils {
    public static int toPixels(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }
}
