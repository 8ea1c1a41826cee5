// Stand-in for Play services' AdvertisingIdClient: without Play services there is no advertising id
package com.google.android.gms.ads.identifier;

import android.content.Context;


import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;

public class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context)
            throws IOException, GooglePlayServicesNotAvailableException, GooglePlayServicesRepairableException {
        // Always fails, where the library asks Play services for the id.
        throw new GooglePlayServicesNotAvailableException(1);
    }
    public static final class Info {
        public String getId() { return null; }
    }
}
