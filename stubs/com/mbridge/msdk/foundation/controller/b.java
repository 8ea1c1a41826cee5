// Stands in for Mintegral's renamed SDK controller singleton: the app context and app id it was initialized with.
package com.mbridge.msdk.foundation.controller;

import android.content.Context;

public final class b {
    private static final b INSTANCE = new b();
    public Context context;
    public String appId = "";

    public static b d() {
        return INSTANCE;
    }

    public final Context g() {
        return context;
    }

    public final String h() {
        return appId;
    }
}
