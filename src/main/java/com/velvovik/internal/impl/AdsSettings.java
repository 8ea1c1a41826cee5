/*
 * Holds ad configuration values, most of which start at -1 as an unset marker. It applies a banner
 * refresh interval unless a remote-override flag blocks the change, and logs the result when debug
 * mode is on.
 */
package com.velvovik.internal.impl;

import android.util.Log;

import com.velvovik.internal.SettingsSource;
import com.velvovik.internal.services.SdkConfig;

import java.util.HashSet;

import app.core.AdsOptions;

public final class AdsSettings implements AdsOptions, SettingsSource {

    /**
     * Stays -1 until applyBannerRefresh writes it, and from then on it is never negative.
     */
    public int bannerRefresh = -1;
    public int remoteOverrides;
    public Boolean allowInterForRewarded;
    public int interstitialInterval = -1;
    public long trialAdFreeInterval = -1L;
    public int loadingMode = -1;
    public final HashSet values = new HashSet<>();

    public final void applyBannerRefresh(int seconds) {
        // Bit 1 of the remote flags locks the interval to the remote value
        boolean locked = (remoteOverrides & 1) == 1;
        if (!locked)
            bannerRefresh = seconds > 0 ? seconds : 0;
        if (SdkConfig.debugMode) {
            String message = "Banner refresh interval = " + bannerRefresh + " (remote lock " + locked + ")";
            Log.println(Log.DEBUG, "CAS.AI", "AdsSettings: " + message);
        }
    }

    public final String getSettingsKey() {
        throw null;
    }
}
