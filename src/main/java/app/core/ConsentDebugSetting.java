/*
 * Consent debug options: unknown, always show, EEA or non-EEA geography override, or message
 * previews.
 */
package app.core;

public enum ConsentDebugSetting {
    DEBUG_PARAM_UNKNOWN,
    ALWAYS_SHOW,
    GEO_OVERRIDE_EEA,
    GEO_OVERRIDE_NON_EEA,
    PREVIEWING_DEBUG_MESSAGES
}
