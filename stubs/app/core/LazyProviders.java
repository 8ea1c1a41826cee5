// Stands in for Dagger's DoubleCheck.lazy.
package app.core;

public final class LazyProviders {
    public static LazyValue lazy(final ValueProvider provider) {
        final LazyProvider cached = Providers.cached(provider);
        return new LazyValue() {
            @Override
            public Object get() {
                return cached.get();
            }
        };
    }
}
