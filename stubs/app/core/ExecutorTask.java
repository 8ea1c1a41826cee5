// Stands in for a GMA task holder that runs its action on its executor.
package app.core;

public class ExecutorTask {
    public Object executor;
}
