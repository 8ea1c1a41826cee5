package com.velvovik.internal.services;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.util.HashSet;

/** The app's and device's identifiers the SDK reports and the configuration fills in. */
public final class AppIdentity {

    public String ipv4;
    public String ipv6;
    public String deviceId;
    public String packageName;
    /** The package's version code; from API 28 the major part is in the high 32 bits. */
    public long versionCode;
    public HashSet<String> bundleIds;
    public HashSet<String> appKeywords;
    public HashSet<String> blockedIds;

    public final void init(Context context) {
        packageName = context.getPackageName();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            // Before API 28 only the int versionCode exists, and it widens to long.
            versionCode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? info.getLongVersionCode() : info.versionCode;
        } catch (Throwable ignored) {
        }
        // A deviceId set earlier is kept; otherwise the Android ID is read. A failed package
        // lookup above leaves versionCode as it was.
        if (deviceId == null) {
            deviceId = android.provider.Settings.Secure.getString(context.getContentResolver(), "android_id");
        }
    }
}
