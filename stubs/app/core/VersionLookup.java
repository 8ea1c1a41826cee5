// Stands in for Play services' DynamiteModule version look-ups; hands on to the real DynamiteModule.
package app.core;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class VersionLookup {
    public static int findVersion(Context context, String moduleId, boolean allowRestart) {
        return DynamiteModule.getRemoteVersion(context, moduleId);
    }

    public static int findLocalVersion(Context context, String moduleId) {
        return DynamiteModule.getLocalVersion(context, moduleId);
    }
}
