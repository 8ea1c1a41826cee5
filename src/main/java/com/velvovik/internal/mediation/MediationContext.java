/*
 * Gives mediation code the Android context, ad settings and ad unit, inherited settings, and a way
 * to register an AdUnit listener.
 */
package com.velvovik.internal.mediation;

import android.content.Context;

import com.velvovik.internal.SettingsSource;
import com.velvovik.mediation.AdUnit;

import app.core.AdContext;
import app.core.AdType;

public interface MediationContext extends SettingsSource {

    Context getContext();

    AdType getSettings();

    void setListener(AdUnit listener);

    AdContext getAdUnit();

}
