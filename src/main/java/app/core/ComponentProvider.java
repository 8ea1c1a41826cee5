/*
 * Factory that builds one of seven different objects, chosen by caseIndex, which is fixed at
 * construction. create() pulls each dependency from eight positional ValueProvider slots. Some
 * slots are called through create(); others are first cast to a concrete factory or holder type
 * and then asked to provide() or unwrapped through a delegate. A slot holding the wrong type for
 * the selected case makes create() throw ClassCastException. Each call constructs a new product
 * object, and five of the seven cases leave some slots unused.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.ads.internal.client.zzq;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class ComponentProvider implements ValueProvider {
    /**
     * The slots have no fixed meaning of their own: the type each must supply is decided per case
     * in create().
     */
    public final ValueProvider dep1;
    public final ValueProvider dep2;
    public final ValueProvider dep3;
    public final ValueProvider dep4;
    public final ValueProvider dep5;
    public final ValueProvider dep6;
    public final ValueProvider dep7;
    public final ValueProvider dep8;
    /**
     * Selects the branch in create(). Values 0 to 6 pick a specific product, and any other value,
     * including negatives, falls to the default branch, which builds IdentityService.
     */
    public final int caseIndex;

    public ComponentProvider(ValueProvider dep1, ValueProvider dep2, ValueProvider dep3, ValueProvider dep4, ValueProvider dep5, ValueProvider dep6, ValueProvider dep7, ValueProvider dep8, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dep1 = dep1;
        this.dep2 = dep2;
        this.dep3 = dep3;
        this.dep4 = dep4;
        this.dep5 = dep5;
        this.dep6 = dep6;
        this.dep7 = dep7;
        this.dep8 = dep8;
    }

    @Override // app.core.ValueSupplier
    public final Object create() {
        switch (this.caseIndex) {
            case 0:
                RequestSource requestSource = (RequestSource) this.dep1.create();
                RequestStore requestStore = (RequestStore) this.dep2.create();
                RequestQueue requestQueue = (RequestQueue) this.dep3.create();
                // Here dep4 and dep5 are not invoked through create(). They are cast to
                // ContextFactory and RuntimeConfigFactory and asked to provide(), so they must be
                // exactly those factory classes.
                Context context = ((ContextFactory) this.dep4).provide();
                RuntimeConfig runtimeConfig = ((RuntimeConfigFactory) this.dep5).provide();
                RequestReporter requestReporter = (RequestReporter) this.dep6.create();
                RequestMonitor requestMonitor = (RequestMonitor) this.dep7.create();
                String value = ((StringFactory) this.dep8).create();
                return new RequestCoordinator(requestSource, requestStore, requestQueue, context, runtimeConfig, requestReporter, requestMonitor, value);
            // Case 1 reads only dep1, dep4, dep5, dep6 and dep8, ignoring dep2, dep3 and dep7. Its
            // executor comes from the static ExecutorPool rather than from a slot.
            case 1:
                Context context2 = ((ContextFactory) this.dep1).provide();
                BackgroundExecutor primaryExecutor = ExecutorPool.primary;
                StringDecoder.checkProvidesNotNull(primaryExecutor);
                IndexedCallback indexedCallback = new IndexedCallback(4);
                // dep4 and dep5 are reached through their delegate fields rather than called
                // directly. dep5 is a ClientInfoHolder whose delegate must itself be a
                // ClientInfoFactory.
                ServiceHandle serviceHandle = (ServiceHandle) ((ServiceHandleFactory) this.dep4).delegate.create();
                StringDecoder.checkProvidesNotNull(serviceHandle);
                ClientInfo clientInfo = ((ClientInfoFactory) ((ClientInfoHolder) this.dep5).delegate).create();
                ValueHolder valueHolder = new ValueHolder(clientInfo, 14);
                ArrayDeque deque = (ArrayDeque) this.dep6.create();
                TaskTracker taskTracker = (TaskTracker) this.dep8.create();
                return new SessionManager(context2, primaryExecutor, indexedCallback, serviceHandle, valueHolder, deque, taskTracker);
            // Cases 2, 3 and 4 all build a LoadOperation, but through different constructors. Case
            // 2 begins with a LoaderSource, case 3 passes a LocalSource in the fifth position and
            // case 4 a RemoteSource. Each creates a fresh ClockSource(1) and leaves dep7 unused.
            case 2:
                LoaderSource loaderSource = (LoaderSource) this.dep1.create();
                Context context3 = (Context) this.dep2.create();
                Executor executor = (Executor) this.dep3.create();
                StateStore stateStore = (StateStore) this.dep4.create();
                WorkerPool workerPool = ((WorkerPoolFactory) this.dep5).provide();
                RuntimeConfig runtimeConfig2 = ((RuntimeConfigFactory) this.dep6).provide();
                ClockSource clockSource = new ClockSource(1);
                ResultValidator resultValidator = (ResultValidator) this.dep8.create();
                return new LoadOperation(loaderSource, context3, executor, stateStore, workerPool, runtimeConfig2, clockSource, resultValidator);
            case 3:
                Context context4 = (Context) this.dep1.create();
                RuntimeConfig runtimeConfig3 = ((RuntimeConfigFactory) this.dep2).provide();
                WorkerPool workerPool2 = ((WorkerPoolFactory) this.dep3).provide();
                Executor executor2 = (Executor) this.dep4.create();
                LocalSource localSource = (LocalSource) this.dep5.create();
                StateStore stateStore2 = (StateStore) this.dep6.create();
                ClockSource clockSource2 = new ClockSource(1);
                ResultValidator resultValidator2 = (ResultValidator) this.dep8.create();
                return new LoadOperation(context4, runtimeConfig3, workerPool2, executor2, localSource, stateStore2, clockSource2, resultValidator2);
            case 4:
                Context context5 = (Context) this.dep1.create();
                RuntimeConfig runtimeConfig4 = ((RuntimeConfigFactory) this.dep2).provide();
                WorkerPool workerPool3 = ((WorkerPoolFactory) this.dep3).provide();
                Executor executor3 = (Executor) this.dep4.create();
                RemoteSource remoteSource = (RemoteSource) this.dep5.create();
                StateStore stateStore3 = (StateStore) this.dep6.create();
                ClockSource clockSource3 = new ClockSource(1);
                ResultValidator resultValidator3 = (ResultValidator) this.dep8.create();
                return new LoadOperation(context5, runtimeConfig4, workerPool3, executor3, remoteSource, stateStore3, clockSource3, resultValidator3);
            // The slot name is read from the RequestParams reached through dep2's delegate. The
            // RequestParams handed to RequestAssembler comes separately from dep4.
            case 5:
                Context context6 = ((ContextFactory) this.dep1).provide();
                RequestParams requestParams = (RequestParams) ((RequestParamsFactory) this.dep2).delegate.create();
                String str = requestParams.details.slotName;
                StringDecoder.checkProvidesNotNull(str);
                String str2 = (String) this.dep3.create();
                RequestParams requestParams2 = (RequestParams) this.dep4.create();
                PayloadBuilder payloadBuilder = (PayloadBuilder) this.dep5.create();
                WorkerPool workerPool4 = ((WorkerPoolFactory) this.dep6).provide();
                MetricsTracker metricsTracker = (MetricsTracker) this.dep7.create();
                SessionState sessionState = (SessionState) this.dep8.create();
                return new RequestAssembler(context6, str, str2, requestParams2, payloadBuilder, workerPool4, metricsTracker, sessionState);
            // Case 6 creates a new ViewTracker on every call instead of taking one from dep7.
            case 6:
                Context context7 = (Context) this.dep1.create();
                Executor executor4 = (Executor) this.dep2.create();
                zzq adSize = (zzq) this.dep3.create();
                ServiceHandle serviceHandle2 = (ServiceHandle) this.dep4.create();
                LayoutSource layoutSource = (LayoutSource) this.dep5.create();
                LayoutConfig layoutConfig = (LayoutConfig) this.dep6.create();
                ViewTracker viewTracker = new ViewTracker();
                UsageLogger usageLogger = (UsageLogger) this.dep8.create();
                return new ViewComposer(context7, executor4, adSize, serviceHandle2, layoutSource, layoutConfig, viewTracker, usageLogger);
            // Reached for caseIndex 7 or any value outside 0 to 6. Every slot is used here, with
            // dep1 supplying the first String argument.
            default:
                String str3 = (String) this.dep1.create();
                GatewayClient gatewayClient = (GatewayClient) this.dep2.create();
                Context context8 = (Context) this.dep3.create();
                DataCache dataCache = (DataCache) this.dep4.create();
                TaskAgent taskAgent = (TaskAgent) this.dep5.create();
                RuntimeConfig runtimeConfig5 = ((RuntimeConfigFactory) this.dep6).provide();
                IdentityProvider identityProvider = (IdentityProvider) this.dep7.create();
                OutputTracker outputTracker = (OutputTracker) this.dep8.create();
                return new IdentityService(str3, gatewayClient, context8, dataCache, taskAgent, runtimeConfig5, identityProvider, outputTracker);
        }
    }
}
