/*
 * Base class whose subclasses implement build; createTask wraps this factory in a FactoryTask with
 * the constant 2.
 */
package app.core;

public abstract class AbstractFactory {

    public final FactoryTask createTask() {
        return new FactoryTask(this, 2);
    }

    public abstract Object build(BuildEnvironment bundle);
}
