package com.velvovik.internal.services;

import android.content.SharedPreferences;

/**
 * Privacy state: the GDPR status (0 undefined, 1 accepted, 2 denied), the CCPA status (0 undefined,
 * 1 opted out of sale, 2 not opted out), the region the configuration reported, and the audience tag.
 */
public final class ConsentSettings {

    public int gdprStatus;
    public int ccpaStatus;
    public Boolean gdprApplies;
    /** 1 marks a region where consent is unavailable (status 5). */
    public int regulation;
    /** The country the configuration reported (ISO 3166 alpha-2). */
    public String countryCode;
    /** "ccpa" when the user is in a CCPA region. */
    public String ccpaRegion;
    /** 0 undefined, 1 children, 2 not children. */
    public int taggedAudience;

    public final boolean isCcpaActive() {
        return "ccpa".equals(ccpaRegion);
    }

    /** GDPR applies: the IAB string says so, or the country is in the EEA, the UK or Switzerland. */
    public final boolean isEeaRegion() {
        // && binds tighter than ||, so the IAB flag alone is enough. The length check stops
        // one-letter codes from matching inside the list.
        return Boolean.TRUE.equals(gdprApplies) || countryCode != null && countryCode.length() == 2
                && "AT BE BG HR CY CZ DK EE FI FR DE GR HU IE IT LV LT LU MT NL PL PT RO SK SI ES SE IS LI NO GB CH".contains(countryCode.toUpperCase());
    }

    /** Reads the stored statuses; a status set in code is kept and stored instead. */
    public final void load(SharedPreferences prefs, SharedPreferences.Editor editor) {
        // Status 0 means nothing was set in code, so the stored value is read. A nonzero status
        // overrides it and is put into the editor.
        if (gdprStatus == 0) gdprStatus = prefs.getInt("privacy_gdpr", 0);
        else editor.putInt("privacy_gdpr", gdprStatus);
        if (ccpaStatus == 0) ccpaStatus = prefs.getInt("privacy_ccpa", 0);
        else editor.putInt("privacy_ccpa", ccpaStatus);
    }

    /** Null when unknown; false when the user denied or opted out of personalized ads. */
    public final Boolean getPersonalizedAdsAllowed(String network) {
        // A denial, an opt-out or a children tag each force false, even when GDPR was accepted.
        if (gdprStatus == 2 || ccpaStatus == 1 || taggedAudience == 1) return Boolean.FALSE;
        return gdprStatus == 1 ? Boolean.TRUE : null;
    }

    public final Boolean getRestrictedDataProcessing(String network) {
        // Null while CCPA is undefined; true only for opt-out (1).
        return ccpaStatus == 0 ? null : ccpaStatus == 1;
    }
}
