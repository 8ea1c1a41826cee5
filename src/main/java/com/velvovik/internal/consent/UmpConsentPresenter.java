package com.velvovik.internal.consent;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.UserMessagingPlatform;

import app.core.ConsentListener;
import app.core.NetworkHelper;

/**
 * Consent presenter on Google's User Messaging Platform: UMP shows its form when required and
 * stores the IAB strings; a dismissal without error reports status 3 (obtained), an error 10.
 */
public final class UmpConsentPresenter extends ConsentPresenter implements ConsentListener {

    public final Context context;

    public UmpConsentPresenter(Context context) {
        this.context = context;
    }

    @Override
    public final void present(Activity activity) {
        // The callback also runs when no form is required, and then reports 3.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, error -> reportStatus(error == null ? 3 : 10));
    }

    /** UMP decides whether to show, so the form is always presented. */
    @Override
    public final int getPriority() {
        return 0;
    }

    /** A form error or dismissal from the UMP internals (NetworkHelper stands for FormError). */
    public final void onFormDismissed(NetworkHelper error) {
        // Same mapping as present(): no error gives 3, an error gives 10.
        reportStatus(error == null ? 3 : 10);
    }
}
