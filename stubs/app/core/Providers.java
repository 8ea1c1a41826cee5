// Stands in for Dagger's DoubleCheck (provider and lazy): computes once and then answers the same value.
package app.core;

public final class Providers {
    public static LazyProvider cached(final ValueProvider provider) {
        return new LazyProvider() {
            private Object value;
            private boolean done;

            @Override
            public synchronized Object get() {
                if (!done) {
                    value = provider.get();
                    done = true;
                }
                return value;
            }
        };
    }
}
