/*
 * A Runnable that presents consent UI on its attached activity when conditions allow. Subclasses
 * supply present and getPriority and report results through reportStatus to the shared
 * ConsentFlow.
 */
package com.velvovik.internal.consent;

import android.app.Activity;
import android.util.Log;

import com.velvovik.internal.content.AdShowController;
import com.velvovik.internal.services.SdkConfig;

import app.core.Preconditions;

public abstract class ConsentPresenter implements Runnable {

    public boolean required;

    public String tag;
    public Activity activity;
    public boolean isPending;
    public boolean ignoreStoredStatus;
    public String privacyPolicyUrl;

    public final void run() {
        Activity activity = this.activity;
        // Without a usable activity, a required presenter reports 12, which logStatus labels as
        // failing without UI context; an optional one just waits.
        if (activity == null || activity.isFinishing()) {
            if (required) {
                reportStatus(12);
            } else if (SdkConfig.debugMode) {
                Log.println(Log.DEBUG, "CAS.AI", "Consent Flow: Waiting for the Activity");
            }
            return;
        }
        // A required presenter always presents; an optional one presents only when no ad show is
        // current and the activity is not the ads AdActivity.
        if (required || AdShowController.current == null && !Preconditions.areEqual(activity.getClass().getName(), "com.google.android.gms.ads.AdActivity")) {
            if (SdkConfig.debugMode) {
                Log.println(Log.DEBUG, "CAS.AI", "Consent Flow: " + "Present on: " + activity.getClass().getName());
            }
            present(activity);
        }
    }

    public abstract void present(final Activity activity);

    public abstract int getPriority();

    public void reportStatus(int status) {
        // The flow ignores this status unless this presenter is its current target.
        SdkConfig.consentFlow.onPlatformResult(this, status);
    }
}
