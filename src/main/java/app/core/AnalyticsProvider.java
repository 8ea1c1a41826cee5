/*
 * Analytics provider values: UNKNOWN or ANDROID_FIREBASE.
 */
package app.core;

public enum AnalyticsProvider {
    UNKNOWN,
    ANDROID_FIREBASE
}
