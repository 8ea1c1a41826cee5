/*
 * Drives the consent dialog end to end. Each test starts a manager whose remote configuration
 * comes from a mock server, settles both loopers, and checks whether a bottom-sheet dialog shows,
 * what it stores in the SDK's prefs and how the privacy settings read back. Consent state lives in
 * static SDK fields, so setUp resets it and tearDown clears the CCPA region. The dialog waits for
 * a resumed activity and for no ad on screen, and a stored status skips it.
 */
package com.velvovik.internal.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jalnevo.vpn.activity.FaqActivity;
import com.velvovik.internal.content.AdShowController;
import com.velvovik.internal.impl.InitializationImpl;
import com.velvovik.internal.impl.ManagerBuilderImpl;
import com.velvovik.internal.services.SdkConfig;
import com.velvovik.sdk.R;
import com.velvovik.sdk.base.AdExecutors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.core.IntUtils;
import app.core.PendingConsent;
import app.core.PreferenceStore;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The consent dialog the SDK shows when the remote configuration asks for consent. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConsentFlowTest {

    /**
     * A DE country with consentStatus 1 is the configuration under which the dialog shows.
     */
    private static final String EEA_CONSENT = "{\"countryIso2\":\"DE\",\"consentStatus\":1}";
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        settle(); // the app's own manager applies its bundled configuration first
        server.start();
        // configHost points at the mock server, so each start fetches the body queued for it.
        SdkConfig.configHost = server.url("/cas").toString();
        // The SDK state is static: give each test a new process's consent state.
        ConsentFlow flow = SdkConfig.consentFlow;
        flow.callback = new PendingConsent();
        flow.target = null;
        flow.scheduled = false;
        SdkConfig.settings.gdprStatus = 0;
        SdkConfig.settings.ccpaStatus = 0;
        SdkConfig.settings.gdprApplies = null;
        // With prefsLoaded false, the next start reads the stored statuses again, which
        // storedStatusIsReadBackOnTheNextStart depends on.
        SdkConfig.prefsLoaded = false;
        SdkConfig.instances.clear();
        AdShowController.current = null;
    }

    @After
    public void tearDown() throws Exception {
        SdkConfig.settings.ccpaRegion = null;
        server.shutdown();
    }

    private static void settle() {
        // Three passes over the background and main loopers let work that one posts to the other
        // run to the end.
        for (int i = 0; i < 3; i++) {
            shadowOf(AdExecutors.backgroundHandler.getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Each call queues one configuration response, builds a new manager with id "consent.test",
     * and settles the loopers.
     */
    private InitializationImpl start(String config) {
        server.enqueue(new MockResponse().setBody(config));
        ManagerBuilderImpl builder = new ManagerBuilderImpl();
        builder.managerId = "consent.test";
        InitializationImpl manager = (InitializationImpl) builder.build(SdkConfig.contextService);
        settle();
        return manager;
    }

    private static SharedPreferences casPrefs() {
        return IntUtils.getPrefs(RuntimeEnvironment.getApplication());
    }

    private static Dialog shownDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing counts; a dismissed latest dialog gives null.
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    @Test
    public void applyStoresConsentAndCompletesInitialization() {
        // A resumed FaqActivity must exist to host the dialog, as waitsForAResumedActivity shows.
        Robolectric.buildActivity(FaqActivity.class).setup();
        InitializationImpl manager = start(EEA_CONSENT);

        Dialog dialog = shownDialog();
        assertTrue(dialog instanceof BottomSheetDialog);
        // The hints wrapper must hold three child views.
        assertEquals(3, ((ViewGroup) dialog.findViewById(R.id.hints_wrapper)).getChildCount());
        assertFalse(manager.remoteData.completed); // held back while the user decides
        dialog.findViewById(R.id.apply_button).performClick();
        settle();

        assertFalse(dialog.isShowing());
        // Apply stores gdpr 1 and ccpa 2; decline below stores the reverse, 2 and 1, and flips
        // both readings for AdMob.
        assertEquals(1, casPrefs().getInt("privacy_gdpr", 0));
        assertEquals(2, casPrefs().getInt("privacy_ccpa", 0));
        assertTrue(manager.remoteData.completed);
        // accepted: personalised ads, no restricted processing
        assertEquals(Boolean.TRUE, SdkConfig.settings.getPersonalizedAdsAllowed("AdMob"));
        assertEquals(Boolean.FALSE, SdkConfig.settings.getRestrictedDataProcessing("AdMob"));
    }

    @Test
    public void declineStoresDenial() {
        Robolectric.buildActivity(FaqActivity.class).setup();
        start(EEA_CONSENT);

        shownDialog().findViewById(R.id.decline_button).performClick();
        settle();

        assertEquals(2, casPrefs().getInt("privacy_gdpr", 0));
        assertEquals(1, casPrefs().getInt("privacy_ccpa", 0));
        assertEquals(Boolean.FALSE, SdkConfig.settings.getPersonalizedAdsAllowed("AdMob"));
        assertEquals(Boolean.TRUE, SdkConfig.settings.getRestrictedDataProcessing("AdMob"));
    }

    @Test
    public void ccpaRegionFromTheConfigAsksForTheOptOut() {
        Robolectric.buildActivity(FaqActivity.class).setup();
        start("{\"countryIso2\":\"US\",\"consentStatus\":1,\"privacyPolicyUrl\":\"ccpa\"}");

        TextView decline = shownDialog().findViewById(R.id.decline_button);
        // For a US configuration with privacyPolicyUrl "ccpa", the decline button shows the
        // opt-out string.
        assertEquals(decline.getResources().getText(R.string.cas_opt_out).toString(), decline.getText().toString());
    }

    @Test
    public void waitsForAResumedActivity() {
        start(EEA_CONSENT);
        // No dialog shows without a resumed activity; resuming one later and settling brings the
        // dialog up.
        assertNull(shownDialog());

        Robolectric.buildActivity(FaqActivity.class).setup();
        settle();
        assertTrue(shownDialog() instanceof BottomSheetDialog);
    }

    @Test
    public void anAdOnScreenHoldsTheDialogBack() {
        ActivityController<FaqActivity> activity = Robolectric.buildActivity(FaqActivity.class).setup();
        // While AdShowController.current is set the dialog is held back; after it is cleared,
        // pausing and resuming the activity lets the dialog show.
        AdShowController.current = new AdShowController(null, null);
        start(EEA_CONSENT);
        assertNull(shownDialog());

        AdShowController.current = null; // the ad closed and the app's activity is back
        activity.pause().resume();
        settle();
        assertTrue(shownDialog() instanceof BottomSheetDialog);
    }

    @Test
    public void storedStatusIsReadBackOnTheNextStart() {
        // A stored gdpr status of 2 skips the dialog, is loaded into the settings and lets
        // initialization complete.
        casPrefs().edit().putInt("privacy_gdpr", 2).commit();
        Robolectric.buildActivity(FaqActivity.class).setup();
        InitializationImpl manager = start(EEA_CONSENT);

        assertNull(shownDialog());
        assertEquals(2, SdkConfig.settings.gdprStatus);
        assertTrue(manager.remoteData.completed);
    }

    @Test
    public void noDialogOutsideTheConsentRegions() {
        Robolectric.buildActivity(FaqActivity.class).setup();
        // A US configuration without a privacy policy URL shows no dialog and completes
        // initialization at once.
        InitializationImpl manager = start("{\"countryIso2\":\"US\",\"consentStatus\":1}");

        assertNull(shownDialog());
        assertTrue(manager.remoteData.completed);
    }

    /** With IAB strings stored the UMP form answers; the statuses come from those strings, not CAS prefs. */
    @Test
    public void umpAnswerIsReadFromTheIabStrings() {
        casPrefs().edit().putInt("privacy_gdpr", 2).commit();
        Robolectric.buildActivity(FaqActivity.class).setup();
        StringBuilder vendors = new StringBuilder();
        // A vendor consents string of 755 characters, all '0' except index 754, which is '1'.
        for (int i = 0; i < 755; i++) vendors.append(i == 754 ? '1' : '0');
        PreferenceStore.getDefault().edit().putString("IABTCF_VendorConsents", vendors.toString())
                .putString("IABUSPrivacy_String", "1YYN").putInt("IABTCF_gdprApplies", 1).commit();
        // With consentStatus 2 the statuses come from these strings: gdprStatus becomes 1 despite
        // the stored 2, ccpaStatus is 1, gdprApplies is true, and the stored privacy_gdpr key is
        // removed.
        start("{\"countryIso2\":\"DE\",\"consentStatus\":2}");

        assertEquals(1, SdkConfig.settings.gdprStatus);
        assertEquals(1, SdkConfig.settings.ccpaStatus);
        assertEquals(Boolean.TRUE, SdkConfig.settings.gdprApplies);
        assertFalse(casPrefs().contains("privacy_gdpr"));
    }
}
