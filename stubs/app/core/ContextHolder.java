// Stands in for Play services' Wrappers.packageManager(context) (PackageManagerWrapper) under a renamed name.
package app.core;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }

    public static ContextHolder of(Context context) {
        return new ContextHolder(context);
    }
}
