/*
 * Creates at class load a boolean flag with a default of false, read from the flag content URI
 * under the click identifier control name.
 */
package app.core;

import android.net.Uri;

public final class MeasurementFlags {
    public static final Flag clickIdentifierFlag;

    static {
        Uri uri = FlagUris.contentUri();
        clickIdentifierFlag = new FlagFactory(uri, false, true).createBoolean("measurement.service.click_identifier_control", false);
    }
}
