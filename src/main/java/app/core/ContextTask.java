package app.core;

import android.view.View;

/** Payload of TaskRunnable 27: the view whose context opens the internet check screen. */
public final class ContextTask {
    /**
     * Kept so its context can open the screen when the task runs.
     */
    public final View holder;

    public ContextTask(View holder) {
        this.holder = holder;
    }
}
