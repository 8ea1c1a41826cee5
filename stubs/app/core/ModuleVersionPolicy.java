// Stands in for Play services' DynamiteModule.VersionPolicy.
package app.core;

import android.content.Context;

public interface ModuleVersionPolicy {
    ModuleSelection resolveState(Context context, String moduleId, ModuleVersions versions);
}
