// Stands in for the merged runnable (by code) an ExecutorTask posts; the action's body was not kept.
package app.core;

public final class TaskAction implements Runnable {

    public TaskAction(ExecutorTask task, int code) {
    }

    @Override
    public final void run() {
    }
}
