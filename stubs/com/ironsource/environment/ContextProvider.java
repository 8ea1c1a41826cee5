// Stands in for IronSource's com.ironsource.environment.ContextProvider (the SDK's current activity).
package com.ironsource.environment;

import android.app.Activity;

public final class ContextProvider {
    public static final ContextProvider instance = new ContextProvider();
    public Activity activity;

    public static ContextProvider getInstance() {
        return instance;
    }

    public void updateActivity(Activity activity) {
        this.activity = activity;
    }
}
