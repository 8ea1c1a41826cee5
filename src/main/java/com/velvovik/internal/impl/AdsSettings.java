package com.velvovik.internal.impl;

import android.util.Log;

import com.velvovik.internal.SettingsSource;
import com.velvovik.internal.services.SdkConfig;

import java.util.HashSet;

import app.core.AdsOptions;

public final class AdsSettings implements AdsOptions, SettingsSource {

    /**
     * Values of -1 mark a setting the caller has not set yet.
     */
    public int bannerRefreshInterval = -1;
    public int remoteFlags;
    public Boolean debugEnabled;
    public int secondaryInterval = -1;
    public long timeMillis = -1L;
    public int optionValue = -1;
    public final HashSet values = new HashSet<>();

    public final void setBannerRefreshInterval(int seconds) {
        // Bit 1 of the remote flags locks the interval to the remote value
        boolean locked = (remoteFlags & 1) == 1;
        if (!locked)
            bannerRefreshInterval = seconds > 0 ? seconds : 0;
        if (SdkConfig.debugLogging) {
            String message = "Banner refresh interval = " + bannerRefreshInterval + " (remote lock " + locked + ")";
            Log.println(3, "CAS.AI", "AdsSettings: " + message);
        }
    }

    @Override
    public final String getSettingsKey() {
        // No settings key is available from this class; every call throws.
        throw null;
    }
}
