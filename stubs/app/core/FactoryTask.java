// Stands in for a library factory's deferred build task (merged, by type).
package app.core;

public final class FactoryTask {
    public final AbstractFactory factory;
    public final int type;

    public FactoryTask(AbstractFactory factory, int type) {
        this.factory = factory;
        this.type = type;
    }
}
