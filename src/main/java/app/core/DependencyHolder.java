/*
 * Holds the configuration, context and preference store for one scope. From factories that wrap
 * this holder and the preferences, it builds a provider that is then wrapped by Providers.cached.
 */
package app.core;

import android.content.Context;

public final class DependencyHolder {
    public final Configuration config;
    public final Context context;
    public final LazyProvider provider;
    public final DependencyHolder selfRef;
    public final PreferenceStore preferences;

    public DependencyHolder(Configuration config, Context context, PreferenceStore preferences) {
        InstanceFactory selfProvider;
        InstanceFactory preferencesProvider;
        this.selfRef = this;
        this.config = config;
        this.context = context;
        this.preferences = preferences;
        // The factories are built only after every field is assigned, because selfProvider hands
        // out this holder while the constructor is still running.
        selfProvider = InstanceFactory.of(this);
        preferencesProvider = InstanceFactory.of(preferences);
        this.provider = Providers.cached(new CompositeProvider(selfProvider, new DerivedProvider(preferencesProvider), 21));
    }
}
