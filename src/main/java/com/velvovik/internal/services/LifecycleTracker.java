/*
 * Counts started activities to tell when the whole app has gone to the background. Resumes and
 * destructions are handed to TaskRunner jobs posted through AdExecutors, so that work runs after
 * the callback returns.
 */
package com.velvovik.internal.services;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.velvovik.sdk.base.AdExecutors;

import app.core.TaskRunner;

/** Follows the app's activities; a resume runs TaskRunner 10, a stop marks the next resume as a return. */
public final class LifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public long returnTime;
    public boolean returning;
    public int started;

    @Override
    public final void onActivityResumed(Activity activity) {
        AdExecutors.post(new TaskRunner(10, this, activity));
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        started++;
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // With two started activities the count is 2: the first stop leaves 1, and the second
        // reaches 0 and sets returning. The clamp stops a stop without a counted start (tracker
        // registered late) from pushing the count below zero.
        if (--started <= 0) {
            started = 0;
            returning = true;
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // The destroy job gets the shared context service rather than this tracker.
        AdExecutors.post(new TaskRunner(11, SdkConfig.contextService, activity));
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle state) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle state) {
    }
}
