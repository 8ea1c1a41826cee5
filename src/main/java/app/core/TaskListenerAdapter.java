/*
 * Completes the wrapped holder with a SuccessResult of null and 0 as soon as the listener starts;
 * stopping does nothing.
 */
package app.core;

public final class TaskListenerAdapter implements TaskListener {
    public final TaskResultHolder delegate;

    public TaskListenerAdapter(TaskResultHolder taskResultHolder) {
        this.delegate = taskResultHolder;
    }

    @Override
    public final void onStart() {
        ResultHolder resultHolder = this.delegate;
        resultHolder.getClass();
        resultHolder.complete(new SuccessResult(null, 0));
    }

    @Override
    public final void onStop() {
    }
}
