/*
 * Keeps the context the SDK works with: the application when one was given, otherwise a live
 * activity. The constructor seeds the activity list with the starting activity. When an
 * application is given, it also registers a LifecycleTracker, whose resume and destroy jobs update
 * the list. The rest of the SDK reads getActivity and getContext through SdkConfig.contextService.
 */
package com.velvovik.internal.services;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.velvovik.mediation.MediationCore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * The application and the activities seen resumed (LifecycleTracker and TaskRunner 10 keep the
 * list; the last resumed one is current).
 */
public final class ContextService implements MediationCore {

    public final Application application;
    /**
     * Raw list of WeakReference<Activity> entries, scanned from its end; readers hold the list's
     * own lock.
     */
    public final ArrayList activities = new ArrayList();
    public WeakReference<Activity> current;

    public ContextService(Application application, Activity activity) {
        this.application = application;
        if (activity != null) {
            current = new WeakReference<>(activity);
            activities.add(current);
        }
        if (application != null) application.registerActivityLifecycleCallbacks(new LifecycleTracker());
    }

    /**
     * The current reference is tried first. The list scan runs only when that activity was
     * collected or is finishing, and it walks back from the newest entry, so a finishing activity
     * is never returned.
     */
    public final Activity getActivity() {
        WeakReference<Activity> ref = current;
        Activity activity = ref != null ? ref.get() : null;
        if (activity != null && !activity.isFinishing()) return activity;
        synchronized (activities) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                activity = ((WeakReference<Activity>) activities.get(i)).get();
                if (activity != null && !activity.isFinishing()) return activity;
            }
        }
        return null;
    }

    public final Context getContext() {
        if (application != null) return application;
        Activity activity = getActivity();
        // With no application and no live activity, as with the default ContextService(null,
        // null), callers get an exception instead of null.
        if (activity == null) throw new IllegalStateException("Context lost");
        return activity;
    }

    public final Application getApplication() {
        return application;
    }
}
