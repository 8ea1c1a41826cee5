/*
 * Component whose thread check goes through its runtime's scheduler.
 */
package app.core;

public abstract class RuntimeBoundComponent extends RuntimeComponent {

    public RuntimeBoundComponent(ComponentRuntime variant) {
        super(variant);
    }

    @Override
    public final void checkOnThread() {
        ComponentRuntime owner = this.runtime;
        WorkerScheduler scheduler = owner.scheduler;
        // The scheduler must pass checkInitialized before it is asked to check the thread.
        ComponentRuntime.checkInitialized(scheduler);
        scheduler.checkOnThread();
    }
}
