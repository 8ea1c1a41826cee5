// Stands in for a Dagger provider wrapper (its delegate provider).
package app.core;

public final class AdapterHolder implements ValueProvider {
    public Object delegate;

    @Override
    public final Object get() {
        return ((ValueProvider) delegate).get();
    }
}
