package com.velvovik.internal;

import com.velvovik.internal.mediation.NetworkInfo;

import java.util.HashSet;

/** The remote configuration of a manager: networks with their floors per format, and settings. */
public final class MediationConfig {

    public NetworkInfo[] networks = new NetworkInfo[0];
    public float[] ecpmBanner = new float[0];
    public float[] ecpmInterstitial = new float[0];
    public float[] ecpmRewarded = new float[0];
    public String admobAppId;
    public String waterfallId;
    public boolean mediationEnabled = true;
    public int endlessMode;
    public int loadTimeout;
    public String ip;
    public String countryIso2;
    public String countryIso3;
    public String deviceId;
    public HashSet<String> bundleIds;
    public HashSet<String> allowedAppIds;
    public HashSet<String> blockedIds;
    public int bannerRefresh = -1;
    public int interstitialInterval = -1;
    public long trialAdFreeInterval = -1;
    public int loadMode = 4;
    public int lossPercent = -1;
    public String privacyPolicyUrl;
    public int privacyFlags;
    public int consentStatus;
    public transient boolean completed;
    /** Set by ConfigLoader when a cached configuration is recent enough to use without a request. */
    public transient boolean cacheValid;

    /** Takes the other configuration's values (the instance stays shared by the mediation groups). */
    public final void update(MediationConfig other) {
        try {
            // getFields() returns only public fields, transient ones included, so completed and
            // cacheValid are copied too. Arrays and sets are shared with other, not copied.
            for (java.lang.reflect.Field field : MediationConfig.class.getFields()) {
                if (!java.lang.reflect.Modifier.isStatic(field.getModifiers())) field.set(this, field.get(other));
            }
        } catch (IllegalAccessException e) {
            // All fields are public, so this is not expected; it is turned into an unchecked
            // exception.
            throw new IllegalStateException(e);
        }
    }
}
