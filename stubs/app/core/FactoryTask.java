// Stands in for a library factory's deferred build task (merged, by type).
package app.core;

public final class FactoryTask {

    public FactoryTask(AbstractFactory factory, int type) {
    }
}
