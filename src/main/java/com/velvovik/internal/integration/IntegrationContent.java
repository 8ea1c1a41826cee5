package com.velvovik.internal.integration;

import android.app.Activity;

import com.velvovik.internal.impl.InitializationImpl;

import app.core.LastPageAd;

/** What a disabled SDK shows instead of ads: a note naming the manager. */
public final class IntegrationContent {

    public final Activity activity;
    public final InitializationImpl manager;

    public IntegrationContent(Activity activity, InitializationImpl manager) {
        this.activity = activity;
        this.manager = manager;
    }

    public final LastPageAd toPage() {
        // The app id is read on each call, so the text follows the manager's current id.
        return new LastPageAd("CAS integration", "Ads are disabled for " + manager.getAppId(), null);
    }
}
