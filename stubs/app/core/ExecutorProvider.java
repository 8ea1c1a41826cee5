// Stand-in for a Google Mobile Ads internal: a provider of an executor
package app.core;

import java.util.concurrent.Executor;


public interface ExecutorProvider {
    Executor getExecutor();
}
