// Stands in for the measurement SDK's base of components that belong to a runtime.
package app.core;

public abstract class RuntimeComponent {
    public final ComponentRuntime runtime;

    public RuntimeComponent(ComponentRuntime runtime) {
        this.runtime = runtime;
    }

    public abstract void checkOnThread();
}
