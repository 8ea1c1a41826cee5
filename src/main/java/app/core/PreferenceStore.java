package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.velvovik.internal.services.ContextService;
import com.velvovik.internal.services.SdkConfig;

/** The app's default preferences, where consent platforms keep the IAB TCF and US privacy strings. */
public final class PreferenceStore {

    public static SharedPreferences defaultPreferences() {
        // The SDK context service must be set before this is called.
        Context context = ((ContextService) SdkConfig.contextService).getContext();
        // Mode 0 is MODE_PRIVATE; this is the same file KeyResolver uses by default.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", 0);
    }

    public static SharedPreferences getDefault() {
        return defaultPreferences();
    }
}
