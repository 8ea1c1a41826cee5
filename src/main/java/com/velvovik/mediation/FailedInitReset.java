package com.velvovik.mediation;

/** Kind 2: after a failed initialization the adapter may be initialized again. */
public final class FailedInitReset implements Runnable {

    public final int kind;
    public final MediationAdapter adapter;

    public FailedInitReset(int kind, MediationAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        synchronized (adapter) {
            // Only a failed adapter is reset, so a late reset changes nothing. Back at 1,
            // initialize() can start again.
            if (adapter.state == 52) {
                adapter.state = 1;
                adapter.errorMessage = null;
            }
        }
    }
}
