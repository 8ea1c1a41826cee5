/*
 * Runnable that hands a stored Context to the controller's P object if it is set. It catches any
 * Throwable from that call and only prints it, so an error there does not reach the thread running
 * the task.
 */
package app.core;

import android.content.Context;

public final class ContextAttachTask implements Runnable {
    public final Context context;
    public final com.ironsource.sdk.controller.t controller;

    public ContextAttachTask(com.ironsource.sdk.controller.t controller, Context context) {
        this.controller = controller;
        this.context = context;
    }

    @Override // java.lang.Runnable
    public void run() {
        Context context = this.context;
        com.ironsource.sdk.controller.t controller = this.controller;
        try {
            com.ironsource.i2 listener = controller.P;
            if (listener != null) {
                listener.c(context);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
