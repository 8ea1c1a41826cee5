// Stands in for a Dagger factory that hands on its source provider's value.
package app.core;

public final class DerivedProvider implements LazyProvider {
    public final ValueProvider source;

    public DerivedProvider(ValueProvider source) {
        this.source = source;
    }

    @Override
    public final Object get() {
        return source.get();
    }
}
