// Stands in for Play services' DynamiteModule.VersionPolicy as ModeProvider names it.
package app.core;

import android.content.Context;

public interface VersionPolicy {
    VersionResult compareVersions(Context context, String moduleId, VersionSource source);
}
