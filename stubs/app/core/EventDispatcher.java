// Stands in for GMA's listener set: each listener gets the call on its own executor.
package app.core;

import java.util.HashSet;
import java.util.Set;

public class EventDispatcher {
    public final Set listeners;

    public EventDispatcher(Set listeners) {
        this.listeners = listeners;
    }

    public final synchronized void dispatch(final Object call) {
        for (Object entry : new HashSet(listeners)) {
            final ExecutorHolder holder = (ExecutorHolder) entry;
            holder.executor.execute(new Runnable() {
                @Override
                public void run() {
                    ((ListenerCall) call).call(holder.value);
                }
            });
        }
    }
}
