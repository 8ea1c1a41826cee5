// Stands in for kotlinx.coroutines' JobSupport state cell.
package app.core;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public class JobImpl implements BaseJob {
    public static final AtomicReferenceFieldUpdater<JobImpl, Object> stateUpdater = AtomicReferenceFieldUpdater.newUpdater(JobImpl.class, Object.class, "state");
    /**
     * Fixed start, unlike JobSupport's active-dependent state.
     */
    public volatile Object state = SharedUtils.emptyActive;
}
