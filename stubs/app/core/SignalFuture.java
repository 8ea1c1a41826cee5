// Stand-in for a Google Mobile Ads internal: a fluent future (zzgcd), on CompletableFuture
package app.core;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;


public class SignalFuture extends CompletableFuture implements ChainedFuture {
    public static SignalFuture from(PendingResult future) {
        if (future instanceof SignalFuture) return (SignalFuture) future;
        SignalFuture f = new SignalFuture();
        future.addListener(() -> FutureUtils.copy(future, f), SharedExecutors.DEFAULT);
        return f;
    }
    public void addListener(Runnable listener, Executor executor) { whenComplete((v, t) -> executor.execute(listener)); }
}
