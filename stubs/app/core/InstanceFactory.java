// Stands in for Dagger's InstanceFactory: a provider of one given instance.
package app.core;

public final class InstanceFactory implements LazyProvider {
    public final Object instance;

    private InstanceFactory(Object instance) {
        this.instance = instance;
    }

    public static InstanceFactory of(Object instance) {
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        return new InstanceFactory(instance);
    }

    @Override
    public final Object get() {
        return instance;
    }
}
