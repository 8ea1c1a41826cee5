/*
 * A background task posted by ConsentFlow.finish that turns a consent result code into stored
 * privacy settings. It reads IAB keys from the default preferences into SdkConfig.settings and
 * writes privacy_gdpr and privacy_ccpa into the SDK preferences. It then resets the flow's
 * scheduled flag, logs the final status and calls SdkConfig.onConsentUpdated. The only constructor
 * sets type 1, so run always takes the default branch.
 */
package com.velvovik.internal.consent;

import android.app.Application;
import android.content.SharedPreferences;

import com.velvovik.internal.services.ConsentSettings;
import com.velvovik.internal.services.SdkConfig;
import com.velvovik.internal.services.ContextService;

import app.core.IntUtils;
import app.core.Logger;
import app.core.PreferenceStore;
import app.core.Preconditions;

public final class ConsentTask implements Runnable {

    public final int type;
    public final int value;
    public final ConsentFlow flow;

    public ConsentTask(int value, ConsentFlow flow, int unused) {
        this.type = 1;
        this.value = value;
        this.flow = flow;
    }

    @Override
    public final void run() {
        switch (this.type) {
            default:
                int status = this.value;
                ConsentFlow flow = this.flow;
                Preconditions.checkParameterNotNull(flow, "this$0");

                ConsentSettings settings = SdkConfig.settings;
                // The default of 5 makes a missing key map to null; 0 gives FALSE, 1 gives TRUE,
                // and any other value gives null.
                int gdprApplies = PreferenceStore.getDefault().getInt("IABTCF_gdprApplies", 5);
                settings.gdprApplies = gdprApplies != 0 ? gdprApplies != 1 ? null : Boolean.TRUE : Boolean.FALSE;

                // Status 1 sets gdpr 1 and ccpa 2, status 2 the reverse, status 3 derives both
                // from IAB strings, status 4 sets both to 0, and 14 becomes 12 without persisting;
                // any other status is logged unchanged.
                if (status != 14) {
                    if (status != 1) {
                        if (status != 2) {
                            if (status != 3) {
                                if (status != 4) {
                                    flow.scheduled = false;
                                    flow.logStatus(status);
                                    SdkConfig.onConsentUpdated();
                                    return;
                                }
                                settings.gdprStatus = 0;
                                settings.ccpaStatus = 0;
                            } else {
                                String vendorConsents = PreferenceStore.getDefault().getString("IABTCF_VendorConsents", null);
                                Boolean vendorConsent;
                                if (vendorConsents != null) {
                                    Character consentFlag;
                                    // The character is read only if the string is long enough: a
                                    // missing string gives gdpr 0, while a too-short one counts as
                                    // no consent and gives 2.
                                    if (754 <= (vendorConsents.length() - 1)) {
                                        consentFlag = vendorConsents.charAt(754);
                                    } else {
                                        consentFlag = null;
                                    }
                                    vendorConsent = consentFlag != null && consentFlag.charValue() == '1';
                                } else {
                                    vendorConsent = null;
                                }
                                settings.gdprStatus = vendorConsent == null ? 0 : Preconditions.areEqual(vendorConsent, Boolean.TRUE) ? 1 : 2;
                                String usPrivacy = PreferenceStore.getDefault().getString("IABUSPrivacy_String", null);
                                Character optOutFlag = null;
                                // The third character of the US privacy string decides ccpa:
                                // "1YNN" has 'N' at index 2, giving 2; 'Y' gives 1, anything else
                                // or absent gives 0.
                                if (usPrivacy != null && 2 <= (usPrivacy.length() - 1)) {
                                    optOutFlag = usPrivacy.charAt(2);
                                }
                                settings.ccpaStatus = optOutFlag == null || optOutFlag.charValue() != 'Y'
                                        ? optOutFlag == null || optOutFlag.charValue() != 'N' ? 0 : 2 : 1;
                            }
                        } else {
                            settings.gdprStatus = 2;
                            settings.ccpaStatus = 1;
                        }
                    } else {
                        settings.gdprStatus = 1;
                        settings.ccpaStatus = 2;
                    }
                    Application context =
                            ((ContextService) SdkConfig.contextService).application;
                    if (context != null) {
                        try {
                            SharedPreferences prefs = IntUtils.getPrefs(context);
                            SharedPreferences.Editor editor = prefs.edit();
                            Preconditions.checkValueNotNull(editor, "editor");
                            // With status 3 the keys are removed even when derived values are
                            // nonzero, so only statuses 1 and 2 leave stored entries.
                            if (settings.gdprStatus != 0 && status != 3) {
                                editor.putInt("privacy_gdpr", settings.gdprStatus);
                            } else {
                                editor.remove("privacy_gdpr");
                            }
                            if (settings.ccpaStatus != 0 && status != 3) {
                                editor.putInt("privacy_ccpa", settings.ccpaStatus);
                            } else {
                                editor.remove("privacy_ccpa");
                            }
                            editor.apply();
                        } catch (Throwable e) {
                            // A preference failure is logged and not rethrown, so the flow is
                            // still reset and notified.
                            Logger.logError(e, "Edit CAS Prefs failed: ");
                        }
                    }
                    // After saving, status 4 is logged as is and statuses 1, 2 and 3 are all
                    // logged as 3.
                    if (status == 4) {
                        status = 4;
                    } else {
                        status = 3;
                    }
                } else {
                    status = 12;
                }
                flow.scheduled = false;
                flow.logStatus(status);
                SdkConfig.onConsentUpdated();
                return;

            case 0:
                Preconditions.checkParameterNotNull(this.flow, "this$0");

                try {
                    throw null;
                } catch (Throwable th) {
                    "Consent Flow on dismiss listener error: ".concat(th.getClass().getName());
                    return;
                }
        }
    }
}
