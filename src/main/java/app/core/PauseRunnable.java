/*
 * When the owner's field b is zero, sets c, queues a PausedNotifier on the mediation background
 * thread and sets e to PAUSED; owner.f() runs either way.
 */
package app.core;

import com.ironsource.environment.thread.IronSourceThreadManager;

public final class PauseRunnable implements Runnable
{

    @Override
    public void run() {
        if (owner.b == 0) {
            owner.c = true;
            IronSourceThreadManager.INSTANCE.postMediationBackgroundTask(new PausedNotifier(owner));
            owner.e = com.ironsource.m8.PAUSED;
        }
        owner.f();
    }

    public PauseRunnable(com.ironsource.lifecycle.b lifecycle) {
        owner = lifecycle;
    }

    public final com.ironsource.lifecycle.b owner;
}
