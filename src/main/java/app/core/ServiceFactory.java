/*
 * Provider that assembles one of two objects from ten injected providers, with variant choosing
 * which. Variant 0 gathers ad configuration, request data, targeting data, loaders and helpers
 * into an AdRequestPipeline. Any other variant gathers executors, context, device data and signal
 * helpers into a SignalGenerator. Each call to create reads from its providers again, and no
 * result is cached here.
 */
package app.core;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ServiceFactory implements ValueProvider {
  /**
   * 0 selects the AdRequestPipeline path, and every other value selects the SignalGenerator path.
   */
  public final int variant;
  public final ValueProvider providerB;
  public final ValueProvider providerC;
  public final ValueProvider providerD;
  public final ValueProvider providerE;
  public final ValueProvider providerF;
  public final ValueProvider providerG;
  public final ValueProvider providerH;
  public final ValueProvider providerI;
  public final ValueProvider providerJ;
  public final ValueProvider providerK;

  /**
   * The same ten slots mean different things for each variant, so callers must pass providers
   * whose concrete types match the casts in create.
   */
  public ServiceFactory(
      ValueProvider providerB,
      ValueProvider providerC,
      ValueProvider providerD,
      ValueProvider providerE,
      ValueProvider providerF,
      ValueProvider providerG,
      ValueProvider providerH,
      ValueProvider providerI,
      ValueProvider providerJ,
      ValueProvider providerK,
      int variant) {
    this.variant = variant;
    this.providerB = providerB;
    this.providerC = providerC;
    this.providerD = providerD;
    this.providerE = providerE;
    this.providerF = providerF;
    this.providerG = providerG;
    this.providerH = providerH;
    this.providerI = providerI;
    this.providerJ = providerJ;
    this.providerK = providerK;
  }

  @Override
  public final Object create() {
    switch (variant) {
      case 0: {
        // The first three slots are cast to modules and their holders are read directly without
        // calling create; a provider of another type fails with ClassCastException.
        AdConfig config = ((AdConfigModule) providerB).holder.config;
        AdRequestInfo requestInfo = ((AdRequestModule) providerC).holder.requestInfo;
        AdTargeting targeting = ((AdTargetingModule) providerD).holder.targeting;
        AdLoaderFactory loaderFactory = (AdLoaderFactory) providerE.create();
        AdEventDispatcher dispatcher = (AdEventDispatcher) providerF.create();
        AdSignalCollector collector = (AdSignalCollector) providerG.create();
        Context context = (Context) providerH.create();
        // Module slots call provide, while the other slots call the generic create.
        AdTaskScheduler scheduler = ((SchedulerModule) providerI).provide();
        VersionInfo versionInfo = ((VersionInfoModule) providerJ).provide();
        AdResponseParser parser = ((ResponseParserModule) providerK).provide();
        return new AdRequestPipeline(
            config,
            requestInfo,
            targeting,
            loaderFactory,
            dispatcher,
            collector,
            context,
            scheduler,
            versionInfo,
            parser);
      }
      default: {
        Executor executor = (Executor) providerB.create();
        Context context = ((ContextFactory) providerC).provide();
        WeakReference contextReference = ((WeakReferenceSupplier) providerD).source.contextReference;
        ProvisionChecks.requireProvided(contextReference);
        // Device info comes from the static DeviceInfoHolder instance, not from a provider slot.
        DeviceInfo deviceInfo = DeviceInfoHolder.INSTANCE;
        ProvisionChecks.requireProvided(deviceInfo);
        TimeProvider timeProvider = (TimeProvider) providerF.create();
        ScheduledExecutorService scheduledExecutor = (ScheduledExecutorService) providerG.create();
        SignalCache signalCache = (SignalCache) providerH.create();
        VersionInfo versionInfo = ((VersionInfoModule) providerI).provide();
        // The module's factory builds the set, and a new SignalSet wraps it on every call.
        Set set = ((SetFactory) ((SignalSetModule) providerJ).setFactory).create();
        SignalSet signalSet = new SignalSet(set);
        TaskTracker tracker = (TaskTracker) providerK.create();
        return new SignalGenerator(
            executor,
            context,
            contextReference,
            deviceInfo,
            timeProvider,
            scheduledExecutor,
            signalCache,
            versionInfo,
            signalSet,
            tracker);
      }
    }
  }
}
