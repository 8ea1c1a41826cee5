// Stands in for Google's User Messaging Platform entry class. The stand-in has no consent form to
// show: loadAndShowConsentFormIfRequired reports the form dismissed without an error.
package com.google.android.ump;

import android.app.Activity;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        activity.runOnUiThread(() -> listener.onConsentFormDismissed(null));
    }
}
