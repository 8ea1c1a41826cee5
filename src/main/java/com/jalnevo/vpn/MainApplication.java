/*
 * Prepares the app process at launch. It copies the v2ray geo data files from the assets into the
 * working directory, sets the notification values and registers the connection-info receiver. It
 * then configures the ad SDK settings and builds the shared ad manager for interstitial and
 * rewarded ads. The manager and the application context are published through static fields for
 * other code, and both stay null until onCreate has run.
 */
package com.jalnevo.vpn;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.util.Log;

import com.velvovik.adapters.AudienceNetworkSettings;
import com.velvovik.internal.impl.AdsSettings;
import com.velvovik.internal.impl.ManagerBuilderImpl;
import com.velvovik.internal.services.DebugLogsTask;
import com.velvovik.internal.services.SdkConfig;
import com.velvovik.mediation.MediationCore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import app.core.AdManager;
import app.core.AdType;
import core.Sdk;
import app.core.Checks;
import app.core.ConnectionInfoReceiver;
import app.core.ManagerListenerImpl;
import app.core.Preconditions;
import app.core.V2raySettings;

public class MainApplication extends Application {
    /**
     * Assigned only at the end of onCreate, so it is null before the application has been created.
     */
    public static AdManager adManager;
    public static Context appContext;

    @Override
    public final void onCreate() {
        super.onCreate();

        // Copy the v2ray geo data files from the assets into the working directory
        String workingDir = Checks.getWorkingDir(this);
        try {
            for (String assetName : this.getAssets().list("")) {
                // An asset is copied when its name occurs anywhere in the comma-joined string, so
                // both geosite.dat and geoip.dat match.
                if ("geosite.dat,geoip.dat".contains(assetName)) {
                    InputStream input = this.getAssets().open(assetName);
                    File file = new File(workingDir, assetName);
                    // Opening the stream truncates an existing file, so each launch overwrites the
                    // earlier copy. Both streams are closed after the copy.
                    try (input; FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        final byte[] buffer = new byte[1024];
                        int read;
                        // read returns -1 at the end of the stream, which ends the loop, and only
                        // the bytes actually read are written.
                        while ((read = input.read(buffer)) > 0) {
                            fileOutputStream.write(buffer, 0, read);
                        }
                    }
                }
            }
        } catch (Exception ignore) {
        }
        V2raySettings.notificationIcon = R.drawable.ic_notification;
        V2raySettings.notificationTitle = "K1_VPN";
        // Broadcasts with this action string reach a receiver that lives for the whole process.
        registerReceiver(new ConnectionInfoReceiver(1), new IntentFilter("V2RAY_CONNECTION_INFO"));
        appContext = this.getApplicationContext();
        AudienceNetworkSettings.setDataProcessingOptions(
                new String[]{"LDU"},
                1,
                1000
        );

        AdsSettings adSettings = Sdk.settings;

        adSettings.loadingMode = 5;
        if (SdkConfig.debugMode) {
            Log.println(Log.DEBUG, "CAS.AI", "AdsSettings: Loading mode = Manual");
        }

        if (SdkConfig.debugMode) {
            Log.println(Log.DEBUG, "CAS.AI", "AdsSettings: Tagged Audience = Undefined");
        }
        SdkConfig.settings.taggedAudience = 0;

        // Turn off verbose logging
        if (SdkConfig.debugMode) {
            // The flag is cleared before the task is posted, so the later debug-only logs in this
            // method no longer print.
            SdkConfig.debugMode = false;
            com.velvovik.sdk.base.AdExecutors.post(new DebugLogsTask(0));
        }
        if (SdkConfig.debugMode) {
            Log.println(Log.DEBUG, "CAS.AI", "AdsSettings: Debug Verbose logs = false");
        }

        adSettings.allowInterForRewarded = Boolean.TRUE;

        ManagerBuilderImpl managerBuilder = new ManagerBuilderImpl();
        String casId = appContext.getPackageName();
        // casId comes from the package name and is used as the manager id.
        Preconditions.checkNotNull(casId, "casId");
        managerBuilder.managerId = casId;
        managerBuilder.listener = new ManagerListenerImpl();
        AdType[] adTypes = {AdType.Interstitial, AdType.Rewarded};
        // Combine the ad type flags into one mask
        managerBuilder.flags = 0;
        for (int i = 0; i < adTypes.length; i++) {
            AdType adType = adTypes[i];
            // ORs each type's flag into the mask. Starting from 0, the result holds both the
            // Interstitial and the Rewarded bits.
            managerBuilder.flags = adType.getFlag() | managerBuilder.flags;
        }
        managerBuilder.demoMode = false;

        MediationCore mediation = managerBuilder.mediator;
        // If the builder already has a mediator, it is reused. Otherwise a context service made
        // from this application is passed to build.
        adManager = mediation != null
                ? managerBuilder.build(mediation)
                : managerBuilder.build(new com.velvovik.internal.services.ContextService(this, null));
    }
}
