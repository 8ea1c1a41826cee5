// Stands in for Firebase's DefaultHeartBeatController (what it is built from; it records no heartbeats).
package app.core;

import android.content.Context;
import java.util.concurrent.Executor;

public final class HeartbeatService {
    public final Context context;

    /**
     * Keeps only the context; Firebase's controller also keeps the storage, consumers and
     * executor.
     */
    public HeartbeatService(Context context, String persistenceKey, Object consumers, Object userAgentProvider, Executor executor) {
        this.context = context;
    }
}
