/*
 * Timer task that makes three calls on the wrapped object in a fixed order each time it fires.
 */
package app.core;

import java.util.TimerTask;

public final class TimerTaskWrapper extends TimerTask {

    public final com.ironsource.w8 task;

    public TimerTaskWrapper(final com.ironsource.w8 task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.a.b(task.f);
        task.c.b();
        task.b.run();
    }
}
