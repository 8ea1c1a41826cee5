// Stands in for Google Mobile Ads' com.google.android.gms.ads.AdRequest; keeps the network extras and timeout.
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;

public class AdRequest {
    public final HashMap<Class, Bundle> networkExtras = new HashMap<>();
    public int httpTimeoutMillis;

    /** The stand-in's fill rule: an empty or unknown (not "ca-app-pub-" or "/" prefixed) unit id gets no fill. */
    public static boolean fills(String adUnitId) {
        return adUnitId != null && (adUnitId.startsWith("ca-app-pub-") || adUnitId.startsWith("/"));
    }
}
