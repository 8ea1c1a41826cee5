/*
 * Runnable that reports controller.b to the listener as two failures, first the show failure and
 * then the init failure, always in that order.
 */
package app.core;

import com.ironsource.da;
import com.ironsource.sdk.controller.m;

public final class OfferwallInitFailTask implements Runnable {
    public final m controller;
    public final da listener;

    public OfferwallInitFailTask(m controller, da listener) {
        this.controller = controller;
        this.listener = listener;
    }

    @Override
    public void run() {
        m controller = this.controller;
        da listener = this.listener;
        listener.onOWShowFail(controller.b);
        listener.onOfferwallInitFail(controller.b);
    }
}
