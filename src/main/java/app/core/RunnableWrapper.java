/*
 * Runs a task on whatever thread executes it; in mode 0 it lowers that thread's priority first,
 * and any other mode runs the task unchanged.
 */
package app.core;

import android.os.Process;

/** Mode 0 runs the task at background thread priority. */
public final class RunnableWrapper implements Runnable {

    public final Runnable task;
    public final int mode;

    public RunnableWrapper(Runnable task, int mode) {
        this.task = task;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // The priority is not restored when the task ends.
        if (mode == 0) Process.setThreadPriority(10);
        task.run();
    }
}
