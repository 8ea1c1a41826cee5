// Stands in for a Dagger factory of two providers (merged, by type); it answers both values.
package app.core;

public final class CompositeProvider implements LazyProvider {
    public final ValueProvider first;
    public final ValueProvider second;

    public CompositeProvider(ValueProvider first, ValueProvider second, int type) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object get() {
        return new Object[] {first.get(), second.get()};
    }
}
