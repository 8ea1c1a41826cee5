// Stands in for Firebase components' OptionalProvider: empty until a delegate is provided once.
package app.core;

public final class DeferredProvider implements ValueProvider {
    public static final ValueProvider EMPTY = new ValueProvider() {
        @Override
        public Object get() {
            return null;
        }
    };
    public ProviderHandler handler;
    public volatile ValueProvider delegate = EMPTY;

    @Override
    public final Object get() {
        return delegate.get();
    }
}
