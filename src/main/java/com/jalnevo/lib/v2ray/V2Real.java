/*
 * Loads the native v2ray library once, then exposes a native state query.
 */
package com.jalnevo.lib.v2ray;

import android.content.Context;

public abstract class V2Real {
    static {
        System.loadLibrary("v2ray");
    }

    public native static String getState(Context context);
}
