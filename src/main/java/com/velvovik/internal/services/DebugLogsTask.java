package com.velvovik.internal.services;

import com.velvovik.mediation.MediationAdapter;

/** Kind 0: the debug log setting changed; the created network adapters log it. */
public final class DebugLogsTask implements Runnable {

    public final int kind;

    public DebugLogsTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Locks the registry so the adapter map does not change during the loop; null entries are
        // skipped.
        synchronized (SdkConfig.mediationRegistry) {
            for (MediationAdapter adapter : SdkConfig.mediationRegistry.adapters.values()) {
                if (adapter != null) adapter.log("Debug logs " + SdkConfig.debugMode);
            }
        }
    }
}
