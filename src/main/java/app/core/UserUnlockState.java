/*
 * Static flag fixed at class load, true below Android N, plus a shared UserManager slot.
 */
package app.core;

import android.os.Build;
import android.os.UserManager;

public abstract class UserUnlockState {
    public static volatile boolean isPreNougat;
    public static UserManager userManager;

    static {
        isPreNougat = !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N);
    }
}
