/*
 * Provides a cancellable unit of delayed work that holds its target weakly, in one of two modes
 * chosen by the constructor. Mode 0 wraps a Runnable posted through CallHandler, keeping it behind
 * a WeakReference inside a CompositeAdapter, so cancel can remove the queued callback and run
 * executes it once. Mode 1 times an AdUnit on the background executor and calls onDelayElapsed
 * when the delay ends, unless the item was cancelled or the unit was collected. In both modes run
 * and cancel clear the target and handler, so isActive returns false afterwards.
 */
package com.velvovik.internal.impl;

import android.os.Handler;

import com.velvovik.mediation.AdUnit;
import com.velvovik.sdk.base.AdExecutors;
import com.velvovik.sdk.base.CancellableTask;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

import app.core.CompositeAdapter;
import app.core.Preconditions;
import com.velvovik.internal.services.SdkConfig;

public class DelayedWorkItem implements CancellableTask {

    /**
     * 0 for Runnable wrappers and 1 for AdUnit timers; every overridden method switches on it.
     */
    public final int mode;
    /**
     * In mode 0 this is a CompositeAdapter around a WeakReference to the Runnable; in mode 1 it is
     * a WeakReference to the AdUnit, or null.
     */
    public Object target;
    public Handler handler;

    public DelayedWorkItem() {
        mode = 1;
    }

    public DelayedWorkItem(Handler handler, Runnable work) {
        mode = 0;
        Preconditions.checkNotNullParameter(work, "work");
        this.handler = handler;
        WeakReference<Runnable> targetRef = new WeakReference<>(work);
        target = new CompositeAdapter(targetRef);
    }

    public final void schedule(AdUnit unit) {
        // Cancelling first drops any earlier unit and dequeues this item, so only the newest unit
        // is timed.
        cancel();
        target = new WeakReference<>(unit);
        unit.onScheduled();
        if ((WeakReference<AdUnit>) target != null) {
            // The wait is a fifth of SdkConfig.loadTimeout with integer division, so 10000 gives
            // 2000 and 12 gives 2.
            int delay = SdkConfig.loadTimeout / 5;
            AdExecutors.postBackgroundDelayed(delay, this);
        }
    }

    public final boolean isTargeting(AdUnit unit) {
        Preconditions.checkNotNullParameter(unit, "unit");

        WeakReference<AdUnit> targetRef = (WeakReference<AdUnit>) target;
        AdUnit owner = targetRef != null ? targetRef.get() : null;
        // A missing or collected target counts as a match, so a stale item is treated as belonging
        // to any unit.
        return owner == null || owner.equals(unit);
    }

    @Override
    public final void cancel() {
        switch (mode) {
            case 0: {
                Reference<?> workRef = (WeakReference<?>) ((CompositeAdapter) target).target;
                Runnable work = (Runnable) (workRef != null ? workRef.get() : null);
                if (work != null) {
                    if (handler != null) {
                        // The Runnable itself is removed, not this wrapper, because CallHandler
                        // uses the Runnable as the message callback.
                        handler.removeCallbacks(work);
                    }
                    ((CompositeAdapter) target).target = null;
                }
                handler = null;
                break;
            }

            default: {
                target = null;
                if (handler != null) {
                    handler.removeCallbacks(this);
                }
                handler = null;
                break;
            }
        }
    }

    @Override
    public final boolean isActive() {
        switch (mode) {
            case 0: {
                Reference<?> workRef = (WeakReference<?>) ((CompositeAdapter) target).target;
                // The item is active only while the Runnable is still reachable and a handler is
                // still attached.
                return (workRef != null ? workRef.get() : null) != null
                        && handler != null;
            }

            default:
                return ((WeakReference<AdUnit>) target) != null
                        && ((WeakReference<AdUnit>) target).get() != null;
        }
    }

    @Override
    public final void attachHandler(Handler handler) {
        switch (mode) {
            case 0: {
                this.handler = handler;
                break;
            }

            default: {
                this.handler = handler;
                break;
            }
        }
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                Reference<?> workRef = (WeakReference<?>) ((CompositeAdapter) target).target;
                Runnable work = (Runnable) (workRef != null ? workRef.get() : null);
                if (work != null) {
                    work.run();
                }
                ((CompositeAdapter) target).target = null;
                handler = null;
                break;
            }

            default: {
                AdUnit unit = null;
                handler = null;
                WeakReference<AdUnit> ref = (WeakReference<AdUnit>) target;
                if (ref != null) {
                    unit = ref.get();
                    if (unit != null) {
                        // The unit is notified only if it has not been collected, and the target
                        // is cleared afterwards so the callback fires at most once per schedule.
                        unit.onDelayElapsed();
                    }
                }
                target = null;
                break;
            }
        }
    }
}
