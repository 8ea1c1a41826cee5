// Stands in for Play services' DynamiteModule.VersionPolicy.IVersions as ModeProvider names it.
package app.core;

import android.content.Context;

public interface VersionSource {
    int findVersion(Context context, String moduleId, boolean allowRestart);

    int findLocalVersion(Context context, String moduleId);
}
