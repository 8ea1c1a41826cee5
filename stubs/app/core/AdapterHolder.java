// Stands in for a Dagger provider wrapper (its delegate provider).
package app.core;

public final class AdapterHolder implements ValueProvider {
    public final Object delegate;

    public AdapterHolder(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        return ((ValueProvider) delegate).get();
    }
}
