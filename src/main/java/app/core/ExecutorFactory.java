/*
 * One class with two roles chosen by kind: createContainer returns a new empty collection, and
 * provide returns a Dispatcher built on an executor. Kind 0 gives a TreeMap and the Background
 * executor, 1 a LinkedTreeMap and the Lightweight executor, 2 a LinkedHashSet and the Blocking
 * executor, and any other kind an ArrayList and the UiThread executor. The four shared constants
 * cover kinds 0 to 3.
 */
package app.core;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.TreeMap;
import java.util.concurrent.Executor;

public final class ExecutorFactory implements ObjectConstructor, ComponentFactory {
    public static final ExecutorFactory SORTED_MAP = new ExecutorFactory(0);
    public static final ExecutorFactory LIST = new ExecutorFactory(3);
    public static final ExecutorFactory PRIORITY_QUEUE = new ExecutorFactory(1);
    public static final ExecutorFactory ORDERED_SET = new ExecutorFactory(2);

    // Selects which of the shared behaviours this instance provides.
    public final int kind;

    /**
     * Passes container.b a QualifiedKey for the qualifier annotation chosen by kind and the
     * Executor type. The result is checked with Preconditions.checkNotNullValue and then wrapped
     * by ExecutorDispatchers.fromExecutor.
     */
    public Dispatcher createExecutor(com.velvovik.internal.integration.i container) {
        switch (this.kind) {
            case 0:
                Object backgroundExecutor = container.b(new QualifiedKey(Background.class, Executor.class));
                Preconditions.checkNotNullValue(backgroundExecutor, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return ExecutorDispatchers.fromExecutor((Executor) backgroundExecutor);
            case 1:
                Object lightweightExecutor = container.b(new QualifiedKey(Lightweight.class, Executor.class));
                Preconditions.checkNotNullValue(lightweightExecutor, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return ExecutorDispatchers.fromExecutor((Executor) lightweightExecutor);
            case 2:
                Object blockingExecutor = container.b(new QualifiedKey(Blocking.class, Executor.class));
                Preconditions.checkNotNullValue(blockingExecutor, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return ExecutorDispatchers.fromExecutor((Executor) blockingExecutor);
            default:
                Object uiExecutor = container.b(new QualifiedKey(UiThread.class, Executor.class));
                Preconditions.checkNotNullValue(uiExecutor, "c.get(Qualified.qualifie…a, Executor::class.java))");
                return ExecutorDispatchers.fromExecutor((Executor) uiExecutor);
        }
    }

    @Override
    public Object createContainer() {
        switch (this.kind) {
            case 0:
                return new TreeMap();
            case 1:
                return new LinkedTreeMap();
            case 2:
                return new LinkedHashSet();
            default:
                return new ArrayList();
        }
    }

    @Override
    public Object provide(com.velvovik.internal.integration.i container) {
        switch (this.kind) {
            case 0:
                return createExecutor(container);
            case 1:
                return createExecutor(container);
            case 2:
                return createExecutor(container);
            default:
                return createExecutor(container);
        }
    }

    /**
     * Any kind other than 0, 1 or 2 behaves like 3.
     */
    public ExecutorFactory(int kind) {
        this.kind = kind;
    }
}
