/*
 * Packs many small deferred jobs into one Runnable: the int type given at construction picks a
 * branch in run, and target and argument hold the two objects that branch casts and uses.
 * Construction only stores the three values and all work happens when run is called. The branches
 * cover activity tracking for the SDK context service, one-time provider wiring and lazy sets,
 * starting the consent flow, ad load and show callbacks, adapter initialization results, job
 * completion, bridging callables to futures and tasks, a retried handoff of a file descriptor over
 * a local socket and a reachability check.
 */
package app.core;

import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.LocalSocket;
import android.net.LocalSocketAddress;
import android.net.Uri;
import android.os.Handler;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool;
import androidx.constraintlayout.motion.widget.ViewTransition;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.DispatchQueue;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.ump.UserMessagingPlatform;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdLoadListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.jalnevo.vpn.R;
import com.jalnevo.vpn.activity.CheckInternetActivity;
import com.mbridge.msdk.out.Campaign;
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager;

import java.io.FileDescriptor;
import java.io.OutputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import core.ImageLoader;
import core.ImageRequest;

public final class TaskRunner implements Runnable {
    /**
     * Selects the branch of run; codes without their own case, including 17, negative values and
     * values above 28, go to the default branch.
     */
    public final int taskType;
    /**
     * First operand, cast in each branch to the type that branch expects; pairing it with the
     * wrong taskType fails with ClassCastException only when run executes.
     */
    public final Object target;
    /**
     * Second operand, whose type also depends on taskType.
     */
    public final Object argument;

    public TaskRunner(int taskType, Object target, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Shortcut for the image-loading branch: the Uri goes into argument and the ImageView into
     * target, the reverse of the parameter order.
     */
    public TaskRunner(Uri uri, ImageView imageView) {
        this.taskType = 12;
        this.argument = uri;
        this.target = imageView;
    }

    /** Drops finished, collected or given activities from the tracked list and updates the current one. */
    private void removeFinishedActivities() {
        com.velvovik.internal.services.ContextService tracker = (com.velvovik.internal.services.ContextService) this.target;
        Activity removedActivity = (Activity) this.argument;
        // The whole compaction runs under the list's monitor, so other code that synchronizes on
        // the same list never sees it half moved.
        synchronized (tracker.activities) {
            int size = tracker.activities.size();
            int writeIndex = 0;
            // In-place filter that keeps order: kept references slide down to writeIndex; e.g.
            // with entries A, finished B, C, A stays at 0, C moves to 1 and writeIndex ends at 2.
            for (int readIndex = 0; readIndex < size; readIndex++) {
                Reference reference = (WeakReference) tracker.activities.get(readIndex);
                Activity activity = (Activity) reference.get();
                // An entry is dropped when its activity was collected, equals the activity being
                // removed, or is finishing.
                if (activity != null && !Preconditions.areEqual(activity, removedActivity) && !activity.isFinishing()) {
                    if (writeIndex != readIndex) {
                        tracker.activities.set(writeIndex, reference);
                    }
                    writeIndex++;
                }
            }
            // Trims the tail from the end backwards, removing indices lastIndex down to
            // writeIndex, so no element has to shift; with size 3 and writeIndex 2 only index 2 is
            // removed.
            if (writeIndex < tracker.activities.size()) {
                int lastIndex = tracker.activities.size() - 1;
                if (writeIndex <= lastIndex) {
                    while (true) {
                        tracker.activities.remove(lastIndex);
                        if (lastIndex == writeIndex) {
                            break;
                        }
                        lastIndex--;
                    }
                }
            }
            ArrayList activities = tracker.activities;
            // The newest surviving entry becomes current; an empty list leaves current null.
            tracker.current = (WeakReference) (activities.isEmpty() ? null : activities.get(activities.size() - 1));
        }
    }

    /**
     * Installs the delegate of a DeferredProvider; the EMPTY check runs before the lock is taken,
     * and once a delegate is set any later call throws.
     */
    private void provideOnce() {
        DeferredProvider provider = (DeferredProvider) this.target;
        ValueProvider delegate = (ValueProvider) this.argument;
        if (provider.delegate != DeferredProvider.EMPTY) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        ProviderHandler handler;
        // Reading and clearing the handler and setting the delegate happen inside one synchronized
        // block on the provider, so code locking the same provider sees all three changes
        // together.
        synchronized (provider) {
            handler = provider.handler;
            provider.handler = null;
            provider.delegate = delegate;
        }
        // getClass on the taken handler throws NullPointerException when no handler was set.
        handler.getClass();
    }

    /**
     * Adds a provider to a LazyValueSet: while the values collection is still null the provider is
     * queued in pending, afterwards its value is fetched at once and added.
     */
    private void addToLazySet() {
        LazyValueSet lazySet = (LazyValueSet) this.target;
        ValueProvider provider = (ValueProvider) this.argument;
        // Locking on the set keeps the null check and the add atomic for any other code that locks
        // the same set.
        synchronized (lazySet) {
            if (lazySet.values == null) {
                lazySet.pending.add(provider);
            } else {
                lazySet.values.add(provider.get());
            }
        }
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskType) {
            case 0:
                // Helpers.callHidden receives the declaring class, the member name, the receiver,
                // its parameter types and the Uri argument.
                Helpers.callHidden(TrustedWebActivityServiceConnectionPool.class, "lambda$connect$0", this.target, new Class[]{Uri.class}, this.argument);
                return;
            case 1:
                ViewTransition.a((ViewTransition) this.target, (View[]) this.argument);
                return;
            case 2:
                ((ResourcesCompat.FontCallback) this.target).onFontRetrieved((Typeface) this.argument);
                return;
            case 3:
                Helpers.callHidden(DispatchQueue.class, "enqueue", this.target, new Class[]{Runnable.class}, this.argument);
                return;
            case 4:
                Helpers.callHidden(ProfileInstallerInitializer.class, "installAfterDelay", this.target, new Class[]{Context.class}, this.argument);
                return;
            case 5: {
                NativeAd nativeAd = (NativeAd) this.target;
                com.velvovik.adapters.admob.NativeAdListener adapter = (com.velvovik.adapters.admob.NativeAdListener) this.argument;
                // The adapter is registered as the ad's paid-event listener before the loaded
                // content is reported.
                nativeAd.setOnPaidEventListener(adapter);
                String responseId = null;
                // Response info may be absent, in which case the agent's responseId is set to
                // null.
                ResponseInfo responseInfo = nativeAd.getResponseInfo();
                if (responseInfo != null) {
                    responseId = responseInfo.getResponseId();
                }
                com.velvovik.mediation.BaseAdapter agent = (com.velvovik.mediation.BaseAdapter) adapter.agent;
                agent.responseId = responseId;
                // Content is reported only after responseId is stored, so the agent already holds
                // it while handling the load.
                agent.onAdContentLoaded(new com.velvovik.adapters.admob.NativeAdData(nativeAd));
                return;
            }
            case 6: {
                List campaigns = (List) this.target;
                com.velvovik.adapters.mintegral.MintegralNativeLoader adapter = (com.velvovik.adapters.mintegral.MintegralNativeLoader) this.argument;
                // Only the first campaign in the list is used; an empty list throws
                // IndexOutOfBoundsException.
                com.velvovik.adapters.mintegral.MintegralNativeAd campaignAd = new com.velvovik.adapters.mintegral.MintegralNativeAd((Campaign) campaigns.get(0),
                        adapter.bidHandler, adapter);
                // The bid handler is passed to the new ad and then cleared from the loader, so it
                // is handed on only once.
                adapter.bidHandler = null;
                // adView is assigned whatever createView returns, even null, while nativeAd is set
                // only when a view was created.
                if ((adapter.adView = campaignAd.createView(adapter, adapter.adSize)) != null) {
                    adapter.nativeAd = campaignAd;
                }
                return;
            }
            case 7: {
                Bitmap bitmap = (Bitmap) this.target;
                Activity activity = (com.velvovik.adapters.promo.views.PromoViewHandler) this.argument;
                // A null bitmap or a missing promo image view leaves the screen unchanged.
                if (bitmap != null) {
                    ImageView view = (ImageView) activity.findViewById(R.id.promo_image);
                    if (view != null) {
                        view.setImageBitmap(bitmap);
                    }
                }
                return;
            }
            case 8: {
                com.velvovik.internal.consent.ConsentFlow consentFlow = (com.velvovik.internal.consent.ConsentFlow) this.target;
                PendingConsent request = (PendingConsent) this.argument;
                // Clears the pending callback first, then takes one of three paths: a presenter
                // already exists (finish with 13), status is 0 (finish with 4, or 5 when CCPA is
                // active), or a presenter is started.
                consentFlow.callback = null;
                if (consentFlow.target != null) {
                    Helpers.check(request.callback);
                    consentFlow.finish(13);
                } else if (consentFlow.status == 0) {
                    consentFlow.logStatus(5);
                    Helpers.check(request.callback);
                    consentFlow.finish(!com.velvovik.internal.services.SdkConfig.settings.isCcpaActive() ? 4 : 5);
                } else {
                    // An activity supplied in the request marks it as provided and may seed the
                    // context service with its application; otherwise the tracked current activity
                    // is used.
                    Activity activity = (Activity) request.activity;
                    boolean activityProvided;
                    if (activity == null) {
                        activity = ((com.velvovik.internal.services.ContextService) com.velvovik.internal.services.SdkConfig.contextService).getActivity();
                        activityProvided = false;
                    } else {
                        if (((com.velvovik.internal.services.ContextService) com.velvovik.internal.services.SdkConfig.contextService).application == null) {
                            com.velvovik.internal.services.SdkConfig.setContextService(new com.velvovik.internal.services.ContextService(activity.getApplication(),
                                    activity));
                        }
                        activityProvided = true;
                    }
                    Context applicationContext;
                    // Falls back to the stored application when there is no activity or it has no
                    // application context; if that is null too the flow finishes with 12.
                    if (activity == null || (applicationContext = activity.getApplicationContext()) == null) {
                        applicationContext = ((com.velvovik.internal.services.ContextService) com.velvovik.internal.services.SdkConfig.contextService).application;
                    }
                    if (applicationContext == null) {
                        consentFlow.logStatus(12);
                        Helpers.check(request.callback);
                        consentFlow.finish(12);
                    } else {
                        consentFlow.scheduled = true;
                        // Referencing the UMP class inside try checks its presence: when the
                        // library is absent the class literal throws and umpClass stays null.
                        Object umpClass = null;
                        try {
                            umpClass = UserMessagingPlatform.class;
                        } catch (Throwable unused) {
                        }
                        com.velvovik.internal.consent.ConsentPresenter consentPresenter;
                        // The labeled block lets the UMP path skip the fallback: UMP is tried when
                        // its class exists and status is 2 or IAB TCF vendor consents are stored,
                        // and any exception while creating it drops to the simple GDPR dialog.
                        selectPlatform: {
                            if (umpClass != null
                                    && (consentFlow.status == 2 || PreferenceStore.defaultPreferences().contains("IABTCF_VendorConsents"))) {
                                if (com.velvovik.internal.services.SdkConfig.debugMode) {
                                    Log.println(Log.DEBUG, "", "Consent Flow: Google User Messaging platform");
                                }
                                try {
                                    consentPresenter = com.velvovik.internal.consent.ConsentDialogFactory.create(applicationContext);
                                    break selectPlatform;
                                } catch (Exception unused2) {
                                }
                            }
                            if (com.velvovik.internal.services.SdkConfig.debugMode) {
                                Log.println(Log.DEBUG, "", "Consent Flow: Simple GDPR platform");
                            }
                            consentPresenter = new com.velvovik.internal.consent.GdprConsentDialog();
                        }
                        // The presenter is configured and stored as the flow's target before
                        // getPriority is asked, so a later run of this branch takes the first
                        // path.
                        consentPresenter.required = false;
                        Helpers.check(request.callback);
                        consentPresenter.privacyPolicyUrl = (String) request.text;
                        consentPresenter.activity = activity;
                        consentPresenter.isPending = activityProvided;
                        consentFlow.target = consentPresenter;
                        int status = consentPresenter.getPriority();
                        // A priority of 0 posts the presenter to run; any other value is reported
                        // as its status instead.
                        if (status == 0) {
                            com.velvovik.sdk.base.AdExecutors.post(consentPresenter);
                        } else {
                            consentPresenter.reportStatus(status);
                        }
                    }
                }
                return;
            }
            case 9: {
                com.velvovik.mediation.MediationCache agent = (com.velvovik.mediation.MediationCache) this.target;
                Activity activity = (Activity) this.argument;
                // Any Throwable from show, errors included, is routed to onShowFailed rather than
                // escaping run.
                try {
                    agent.show(activity);
                } catch (Throwable th) {
                    agent.onShowFailed(th);
                }
                return;
            }
            case 10: {
                com.velvovik.internal.services.LifecycleTracker lifecycle = (com.velvovik.internal.services.LifecycleTracker) this.target;
                Activity activity = (Activity) this.argument;
                // The returning flag is read and reset in one step, so the return-to-app logic
                // below runs for a single resume only.
                boolean returning = lifecycle.returning;
                if (returning) {
                    lifecycle.returning = false;
                }
                com.velvovik.mediation.MediationCore contextService = com.velvovik.internal.services.SdkConfig.contextService;
                if (contextService instanceof com.velvovik.internal.services.ContextService) {
                    com.velvovik.internal.services.ContextService tracker = (com.velvovik.internal.services.ContextService) contextService;
                    // The tracked list is touched only while no ad is being shown and when the
                    // resumed activity is not already current.
                    if (com.velvovik.internal.content.AdShowController.current == null) {
                        Reference current = tracker.current;
                        if (!Preconditions.areEqual(current != null ? (Activity) current.get() : null, activity)) {
                            synchronized (tracker.activities) {
                                int size = tracker.activities.size();
                                int writeIndex = 0;
                                // Compacts away references to this activity, then writes a new
                                // reference at the first free slot; e.g. [A, B, C] with B resuming
                                // becomes [A, C, B].
                                for (int readIndex = 0; readIndex < size; readIndex++) {
                                    if (!Preconditions.areEqual(((WeakReference) tracker.activities.get(readIndex)).get(), activity)) {
                                        if (readIndex != writeIndex) {
                                            ArrayList activities = tracker.activities;
                                            activities.set(writeIndex, activities.get(readIndex));
                                        }
                                        writeIndex++;
                                    }
                                }
                                WeakReference reference = new WeakReference<>(activity);
                                // When the activity was not in the list, writeIndex equals the
                                // size and the new reference is appended.
                                if (writeIndex == tracker.activities.size()) {
                                    tracker.activities.add(reference);
                                } else {
                                    tracker.activities.set(writeIndex, reference);
                                }
                                tracker.current = reference;
                            }
                        }
                    }
                }
                // returnTime is recorded on each returning resume, whether or not an ad ends up
                // shown.
                if (returning) {
                    lifecycle.returnTime = System.currentTimeMillis();
                    com.velvovik.internal.services.ReturnAdHandler returnAd = com.velvovik.internal.services.SdkConfig.returnAd;
                    if (returnAd != null) {
                        // skipNext suppresses exactly one return ad and is then cleared.
                        if (returnAd.skipNext) {
                            returnAd.skipNext = false;
                        } else {
                            com.velvovik.internal.impl.InitializationImpl manager = returnAd.getOwner();
                            // A return-ad handler with no owner is dropped from SdkConfig, so
                            // later resumes skip it.
                            if (manager == null) {
                                com.velvovik.internal.services.SdkConfig.returnAd = null;
                            } else if (com.velvovik.internal.content.AdShowController.current == null) {
                                long currentTimeMillis = System.currentTimeMillis();
                                // Shows only once notBefore has passed and at least 60000 ms have
                                // elapsed since the last interstitial; e.g. an interstitial at
                                // time T blocks return ads until T + 60000.
                                if (currentTimeMillis >= returnAd.notBefore && currentTimeMillis
                                        >= com.velvovik.internal.content.AdShowController.lastInterstitialTime.get() + 60000L) {
                                    try {
                                        // Errors from showing are logged, not rethrown, so the
                                        // resume notification below still runs.
                                        manager.showAd(500, activity, returnAd.callback);
                                    } catch (Throwable th) {
                                        Logger.error(th, "Return to App Ad error: ");
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached on every path of this branch, after tracking and any return ad.
                com.velvovik.internal.services.SdkConfig.onActivityResumed();
                return;
            }
            case 11:
                removeFinishedActivities();
                return;
            case 12: {
                Uri uri = (Uri) this.argument;
                ImageView imageView = (ImageView) this.target;
                ImageLoader loader = com.velvovik.internal.services.SdkConfig.getImageLoader();
                // A new request is built on each run, using the loader obtained from SdkConfig.
                new ImageRequest(loader, uri).into(imageView);
                return;
            }
            case 13: {
                com.velvovik.mediation.MediationAdapter adapter = (com.velvovik.mediation.MediationAdapter) this.target;
                String error = (String) this.argument;
                String network = adapter.name;
                // A null error means success: state 0 and no message; otherwise state becomes 52,
                // the message is kept and a reset task is scheduled 30000 ms later.
                if (error == null) {
                    if (com.velvovik.internal.services.SdkConfig.debugMode) {
                        Log.println(Log.DEBUG, "", "Initialization [" + network + "] Successes");
                    }
                    adapter.state = 0;
                    adapter.errorMessage = null;
                } else {
                    Log.println(Log.ERROR, "", Helpers.concat("Initialization [", network, "] ", error));
                    adapter.state = 52;
                    adapter.errorMessage = error;
                    com.velvovik.sdk.base.AdExecutors.postDelayed(30000, new com.velvovik.mediation.FailedInitReset(2, adapter));
                }
                // Listeners hear both outcomes but are cleared only on success, so after a failure
                // they stay registered for a later result.
                Iterable listeners = adapter.listeners;
                if (listeners != null) {
                    for (com.velvovik.mediation.BidListener listener : (Iterable<com.velvovik.mediation.BidListener>) listeners) {
                        listener.onResult(adapter);
                    }
                }
                if (error == null) {
                    adapter.listeners = null;
                }
                return;
            }
            case 14: {
                JobService service = (JobInfoSchedulerService) this.target;
                JobParameters parameters = (JobParameters) this.argument;
                // Passing false tells JobScheduler the job needs no reschedule.
                service.jobFinished(parameters, false);
                return;
            }
            case 15:
                provideOnce();
                return;
            case 16:
                addToLazySet();
                return;
            case 18: {
                PriorityThreadFactory factory = (PriorityThreadFactory) this.target;
                Runnable runnable = (Runnable) this.argument;
                // Priority and StrictMode policy are set on the current thread before the wrapped
                // runnable runs, so they apply for its whole run; a null policy leaves the
                // thread's existing one.
                android.os.Process.setThreadPriority(factory.priority);
                StrictMode.ThreadPolicy threadPolicy = factory.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }
            case 19: {
                Callable callable = (Callable) this.target;
                CompositeAdapter holder = (CompositeAdapter) this.argument;
                // Bridges a Callable to a future: its result, or any Exception it throws,
                // completes the future held in the holder's target; Errors are not caught.
                try {
                    Object result = callable.call();
                    CallbackFuture future = (CallbackFuture) holder.target;
                    future.set(result);
                } catch (Exception e) {
                    CallbackFuture future = (CallbackFuture) holder.target;
                    future.setException(e);
                }
                return;
            }
            case 20:
                IntentCompleter.complete((Intent) this.argument);
                return;
            case 21: {
                Callable task = (Callable) this.target;
                TaskCompletionSource completionSource = (TaskCompletionSource) this.argument;
                // Same bridge for a Play services Task: the callable's result or Exception
                // completes the source.
                try {
                    completionSource.setResult(task.call());
                } catch (Exception e) {
                    completionSource.setException(e);
                }
                return;
            }
            case 22: {
                Runnable runnable = (Runnable) this.target;
                CountDownLatch latch = (CountDownLatch) this.argument;
                // The latch task runs only after the runnable returns; if the runnable throws, it
                // never runs.
                runnable.run();
                new TaskRunnable(latch, 17).run();
                return;
            }
            case 23: {
                com.ironsource.kc webController = (com.ironsource.kc) this.target;
                String script = (String) this.argument;
                // The script gets the javascript: scheme prefixed before it is passed to loadUrl.
                webController.c.loadUrl("javascript:".concat(script));
                return;
            }
            case 24: {
                LevelPlayNativeAd levelPlayNativeAd = (LevelPlayNativeAd) this.target;
                IronSourceError ironSourceError = (IronSourceError) this.argument;
                NativeAdLoadListener nativeAdLoadListener = levelPlayNativeAd.c;
                // With no listener registered the load failure is dropped without notice.
                if (nativeAdLoadListener != null) {
                    nativeAdLoadListener.onAdLoadFailed(levelPlayNativeAd, ironSourceError);
                }
                return;
            }
            case 25: {
                com.ironsource.sdk.controller.t controller = (com.ironsource.sdk.controller.t) this.target;
                String message = (String) this.argument;
                String payload = new com.ironsource.sdk.controller.l.b(message, controller.k()).a();
                controller.V.a(payload);
                return;
            }
            case 26: {
                com.ironsource.xb testSuiteView = (com.ironsource.xb) this.target;
                TestSuiteActivity testSuiteActivity = (TestSuiteActivity) this.argument;
                ViewGroup viewGroup = testSuiteView.c;
                if (viewGroup != null) {
                    viewGroup.addView(testSuiteView.d);
                }
                testSuiteActivity.getContainer().addView(testSuiteView.c);
                return;
            }
            case 27: {
                String socketPath = (String) this.target;
                FileDescriptor fileDescriptor = (FileDescriptor) this.argument;
                // Sends the descriptor over the local socket, retrying with a growing delay.
                int attempt = 0;
                while (true) {
                    LocalSocket localSocket = null;
                    try {
                        // Waits 0, 50, 100 and so on milliseconds before each try, the delay
                        // growing by 50 ms per attempt.
                        Thread.sleep(attempt * 50L);
                        localSocket = new LocalSocket();
                        // The path is looked up in the filesystem namespace, not the abstract one.
                        localSocket.connect(new LocalSocketAddress(socketPath, LocalSocketAddress.Namespace.FILESYSTEM));
                        localSocket.isConnected();
                        OutputStream outputStream = localSocket.getOutputStream();
                        // The descriptor travels as ancillary data with the single byte written
                        // next, then is cleared so no later write carries it.
                        localSocket.setFileDescriptorsForSend(new FileDescriptor[]{fileDescriptor});
                        outputStream.write(32);
                        localSocket.setFileDescriptorsForSend(null);
                        localSocket.shutdownOutput();
                        localSocket.close();
                    } catch (Exception unused3) {
                        // The socket of a failed attempt is closed before the next one.
                        StringDecoder.closeQuietly(localSocket);
                        // Attempts 0 through 6 are made, seven in all, at most 300 ms apart,
                        // before the branch gives up without reporting.
                        if (attempt <= 5) {
                            attempt++;
                            continue;
                        }
                    }
                    // Reached after a successful send or after the last failed attempt.
                    return;
                }
            }
            case 28: {
                CheckInternetActivity checkInternetActivity = (CheckInternetActivity) this.target;
                Handler handler = (Handler) this.argument;
                Boolean reachable;
                try {
                    // Runs an external command built from a decoded prefix plus the activity's
                    // server address; exit code 0 counts as reachable and any exception as
                    // unreachable.
                    Process exec = Runtime.getRuntime().exec(StringDecoder.decodeString(-32182085787963L) + checkInternetActivity.serverAddress);
                    boolean succeeded = exec.waitFor() == 0;
                    exec.destroy();
                    reachable = succeeded;
                } catch (Exception e) {
                    e.printStackTrace();
                    reachable = Boolean.FALSE;
                }
                // Only success sets the connecting flag, while the follow-up task is posted to the
                // handler on every outcome.
                if (reachable) {
                    checkInternetActivity.connecting = true;
                }
                handler.post(new TaskRunnable(checkInternetActivity, 25));
                return;
            }
            default:
                // Every taskType without its own case lands here and is treated as a bidding call
                // with a String argument.
                BiddingBaseManager.b((BiddingBaseManager) this.target, (String) this.argument);
                return;
        }
    }
}
