// Stand-in for a Google Mobile Ads internal: the bundle to JSON helper (zzbw.zzl)
package com.google.android.gms.ads.internal.util;

import android.os.Bundle;


import org.json.JSONException;
import org.json.JSONObject;

public final class zzbw {
    public static String zzl(Bundle extras) {
        JSONObject json = new JSONObject();
        if (extras != null) {
            for (String key : extras.keySet()) {
                try { json.put(key, JSONObject.wrap(extras.get(key))); } catch (JSONException ignored) {}
            }
        }
        return json.toString();
    }
}
