// Stands in for kotlinx's Executor.asCoroutineDispatcher (handed on to kotlinx).
package app.core;

import java.util.concurrent.Executor;
import kotlinx.coroutines.ExecutorsKt;

public final class ExecutorDispatchers {
    public static Dispatcher fromExecutor(Executor executor) {
        return new Dispatcher(ExecutorsKt.from(executor));
    }
}
