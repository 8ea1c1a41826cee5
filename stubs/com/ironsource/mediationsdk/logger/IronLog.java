// Stands in for IronSource's IronLog: the CALLBACK channel writes to logcat.
package com.ironsource.mediationsdk.logger;

import android.util.Log;

public final class IronLog {
    public static final IronLog CALLBACK = new IronLog("CALLBACK");

    public final String tag;

    public IronLog(String tag) {
        this.tag = tag;
    }

    public void info(String message) {
        Log.i(tag, message);
    }
}
