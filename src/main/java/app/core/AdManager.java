package app.core;

import android.app.Activity;

/** An ad manager the app holds; a manager of a secondary process does nothing. */
public interface AdManager {

    default String appIdentifier() {
        return "";
    }

    /** Load listeners (core.AdLoadListener). */
    default ObserverList listenerList() {
        // Unless overridden, each call returns a new empty list, so anything added to it is not
        // kept.
        return new ObserverList(3, 0);
    }

    default ObserverList callbacks() {
        return listenerList();
    }

    default boolean isAdAvailable() {
        return false;
    }

    /** Loads an interstitial (the app loads in manual mode). */
    default void prepare() {
    }

    default void loadRewarded() {
    }

    default void showAd(Activity activity, AdCallback callback) {
        // By default no ad is shown and the callback is told so. A null callback is allowed.
        if (callback != null) callback.notifyNotShown();
    }

    default void showRewardedAd(Activity activity, AdCallback callback) {
        if (callback != null) callback.notifyNotShown();
    }
}
