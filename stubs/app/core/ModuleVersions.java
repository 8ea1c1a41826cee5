// Stands in for Play services' DynamiteModule.VersionPolicy.IVersions (local and remote module versions).
package app.core;

import android.content.Context;

public interface ModuleVersions {
    int getLocalVersion(Context context, String moduleId);

    int getRemoteVersion(Context context, String moduleId, boolean allowRestart);
}
