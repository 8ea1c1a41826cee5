// Stand-in for a Google Mobile Ads internal: a listenable future (ListenableFuture)
package app.core;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;


public interface PendingResult extends Future {
    void addListener(Runnable listener, Executor executor);
}
