package core;

import app.core.Helpers;

/** The pending consent request's listener check, under the name InitializationImpl uses (TaskRunner 8 calls Helpers.check). */
public final class ConsentUi {

    public static void showConsentForm(Object data) {
        // Passes the data on to Helpers.check unchanged.
        Helpers.check(data);
    }
}
