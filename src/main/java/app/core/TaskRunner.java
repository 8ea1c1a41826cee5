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
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdLoadListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.jalnevo.lib.v2ray.services.V2rayVPNService;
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

public final class TaskRunner implements Runnable {
    public final int taskType;
    public final Object target;
    public final Object argument;

    public TaskRunner(int taskType, Object target, Object argument) {
        this.taskType = taskType;
        this.target = target;
        this.argument = argument;
    }

    public TaskRunner(Uri uri, ImageView imageView) {
        this.taskType = 12;
        this.argument = uri;
        this.target = imageView;
    }

    /** Drops finished, collected or given activities from the tracked list and updates the current one. */
    private void removeFinishedActivities() {
        com.velvovik.internal.services.d tracker = (com.velvovik.internal.services.d) this.target;
        Activity removedActivity = (Activity) this.argument;
        synchronized (tracker.b) {
            int size = tracker.b.size();
            int writeIndex = 0;
            for (int readIndex = 0; readIndex < size; readIndex++) {
                Object item = tracker.b.get(readIndex);
                Reference reference = (WeakReference) item;
                Activity activity = (Activity) reference.get();
                if (activity != null && !ObjectChecks.areEqual(activity, removedActivity) && !activity.isFinishing()) {
                    if (writeIndex != readIndex) {
                        tracker.b.set(writeIndex, reference);
                    }
                    writeIndex++;
                }
            }
            if (writeIndex < tracker.b.size()) {
                int lastIndex = CollectionUtils.lastIndex(tracker.b);
                if (writeIndex <= lastIndex) {
                    while (true) {
                        tracker.b.remove(lastIndex);
                        if (lastIndex == writeIndex) {
                            break;
                        }
                        lastIndex--;
                    }
                }
            }
            ArrayList activities = tracker.b;
            tracker.c = (WeakReference) (activities.isEmpty() ? null : activities.get(activities.size() - 1));
        }
    }

    private void provideOnce() {
        DeferredProvider provider = (DeferredProvider) this.target;
        ValueProvider delegate = (ValueProvider) this.argument;
        if (provider.delegate != DeferredProvider.EMPTY) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        ProviderHandler handler;
        synchronized (provider) {
            handler = provider.handler;
            provider.handler = null;
            provider.delegate = delegate;
        }
        handler.getClass();
    }

    private void addToLazySet() {
        LazyValueSet lazySet = (LazyValueSet) this.target;
        ValueProvider provider = (ValueProvider) this.argument;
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
                TrustedWebActivityServiceConnectionPool.a((TrustedWebActivityServiceConnectionPool) this.target, (Uri) this.argument);
                return;
            case 1:
                ViewTransition.a((ViewTransition) this.target, (View[]) this.argument);
                return;
            case 2:
                ResourcesCompat.FontCallback.b((ResourcesCompat.FontCallback) this.target, (Typeface) this.argument);
                return;
            case 3:
                DispatchQueue.a((DispatchQueue) this.target, (Runnable) this.argument);
                return;
            case 4:
                ProfileInstallerInitializer.a((ProfileInstallerInitializer) this.target, (Context) this.argument);
                return;
            case 5: {
                NativeAd nativeAd = (NativeAd) this.target;
                com.velvovik.adapters.admob.h adapter = (com.velvovik.adapters.admob.h) this.argument;
                nativeAd.setOnPaidEventListener(adapter);
                String responseId = null;
                ResponseInfo responseInfo = nativeAd.getResponseInfo();
                if (responseInfo != null) {
                    responseId = responseInfo.getResponseId();
                }
                com.velvovik.mediation.f agent = adapter.f;
                agent.h = responseId;
                agent.P(new com.velvovik.adapters.admob.g(nativeAd));
                return;
            }
            case 6: {
                List campaigns = (List) this.target;
                com.velvovik.adapters.mintegral.d adapter = (com.velvovik.adapters.mintegral.d) this.argument;
                com.velvovik.adapters.mintegral.c campaignAd = new com.velvovik.adapters.mintegral.c((Campaign) campaigns.get(0),
                        adapter.t, adapter);
                adapter.t = null;
                if ((adapter.u = campaignAd.d(adapter, adapter.q_2)) != null) {
                    adapter.s = campaignAd;
                }
                return;
            }
            case 7: {
                Bitmap bitmap = (Bitmap) this.target;
                Activity activity = (com.velvovik.adapters.promo.views.g) this.argument;
                com.velvovik.adapters.promo.j promoState = com.velvovik.adapters.promo.views.g.n;
                if (bitmap != null) {
                    ImageView view = (ImageView) activity.findViewById(2131361966);
                    if (view != null) {
                        view.setImageBitmap(bitmap);
                    }
                }
                return;
            }
            case 8: {
                com.velvovik.internal.consent.b consentFlow = (com.velvovik.internal.consent.b) this.target;
                ConsentRequest request = (ConsentRequest) this.argument;
                consentFlow.d = null;
                if (consentFlow.e != null) {
                    Helpers.check(request.callback);
                    consentFlow.h(13);
                } else if (consentFlow.b == 0) {
                    consentFlow.k(5);
                    Helpers.check(request.callback);
                    consentFlow.h(!com.velvovik.internal.services.q.d.c() ? 4 : 5);
                } else {
                    Activity activity = (Activity) request.activity;
                    boolean activityProvided;
                    if (activity == null) {
                        activity = ((com.velvovik.internal.services.d) com.velvovik.internal.services.q.h).a();
                        activityProvided = false;
                    } else {
                        if (((com.velvovik.internal.services.d) com.velvovik.internal.services.q.h).a == null) {
                            com.velvovik.internal.services.q.a(new com.velvovik.internal.services.d(activity.getApplication(),
                                    activity));
                        }
                        activityProvided = true;
                    }
                    Context applicationContext;
                    if (activity == null || (applicationContext = activity.getApplicationContext()) == null) {
                        applicationContext = ((com.velvovik.internal.services.d) com.velvovik.internal.services.q.h).a;
                    }
                    if (applicationContext == null) {
                        consentFlow.k(12);
                        Helpers.check(request.callback);
                        consentFlow.h(12);
                    } else {
                        consentFlow.c = true;
                        Object umpClass = null;
                        try {
                            umpClass = UserMessagingPlatform.class;
                        } catch (Throwable unused) {
                        }
                        com.velvovik.internal.consent.c consentPresenter;
                        selectPlatform: {
                            if (umpClass != null
                                    && (consentFlow.b == 2 || PreferenceStore.defaultPreferences().contains("IABTCF_VendorConsents"))) {
                                if (com.velvovik.internal.services.q.l) {
                                    Log.println(3, "", "Consent Flow: Google User Messaging platform");
                                }
                                try {
                                    consentPresenter = com.velvovik.internal.consent.d.a(applicationContext);
                                    break selectPlatform;
                                } catch (Exception unused2) {
                                }
                            }
                            if (com.velvovik.internal.services.q.l) {
                                Log.println(3, "", "Consent Flow: Simple GDPR platform");
                            }
                            consentPresenter = new com.velvovik.internal.consent.q();
                        }
                        consentPresenter.a = false;
                        Helpers.check(request.callback);
                        consentPresenter.c = (String) request.text;
                        consentPresenter.b_3 = activity;
                        consentPresenter.d_3 = activityProvided;
                        consentFlow.e = consentPresenter;
                        int g = consentPresenter.g();
                        if (g == 0) {
                            com.velvovik.sdk.base.a.c(consentPresenter);
                        } else {
                            consentPresenter.e(g);
                        }
                    }
                }
                return;
            }
            case 9: {
                com.velvovik.mediation.f agent = (com.velvovik.mediation.f) this.target;
                Activity activity = (Activity) this.argument;
                com.velvovik.internal.content.b showController = com.velvovik.internal.content.b.h;
                try {
                    agent.V(activity);
                } catch (Throwable th) {
                    agent.I(th);
                }
                return;
            }
            case 10: {
                com.velvovik.internal.services.c lifecycle = (com.velvovik.internal.services.c) this.target;
                Activity activity = (Activity) this.argument;
                boolean returning = lifecycle.b_3;
                if (returning) {
                    lifecycle.b_3 = false;
                    SdkSettings settings = com.velvovik.internal.services.q.a;
                }
                com.velvovik.mediation.b contextService = com.velvovik.internal.services.q.h;
                if (contextService instanceof com.velvovik.internal.services.d) {
                    com.velvovik.internal.services.d tracker = (com.velvovik.internal.services.d) contextService;
                    if (com.velvovik.internal.content.b.h == null) {
                        Reference current = tracker.c;
                        if (!ObjectChecks.areEqual(current != null ? (Activity) current.get() : null, activity)) {
                            synchronized (tracker.b) {
                                int size = tracker.b.size();
                                int writeIndex = 0;
                                for (int readIndex = 0; readIndex < size; readIndex++) {
                                    if (!ObjectChecks.areEqual(((WeakReference) tracker.b.get(readIndex)).get(), activity)) {
                                        if (readIndex != writeIndex) {
                                            ArrayList activities = tracker.b;
                                            activities.set(writeIndex, activities.get(readIndex));
                                        }
                                        writeIndex++;
                                    }
                                }
                                WeakReference reference = new WeakReference<>(activity);
                                if (writeIndex == tracker.b.size()) {
                                    tracker.b.add(reference);
                                } else {
                                    tracker.b.set(writeIndex, reference);
                                }
                                tracker.c = reference;
                            }
                            SdkSettings settings = com.velvovik.internal.services.q.a;
                        }
                    }
                }
                if (returning) {
                    lifecycle.a_3 = System.currentTimeMillis();
                    com.velvovik.internal.services.b returnAd = com.velvovik.internal.services.q.j;
                    if (returnAd != null) {
                        if (returnAd.c) {
                            returnAd.c = false;
                        } else {
                            com.velvovik.internal.impl.f manager = returnAd.a();
                            if (manager == null) {
                                com.velvovik.internal.services.q.j = null;
                            } else if (com.velvovik.internal.content.b.h == null) {
                                long currentTimeMillis = System.currentTimeMillis();
                                if (currentTimeMillis >= returnAd.d && currentTimeMillis
                                        >= com.velvovik.internal.content.b.j.get() + 60000L) {
                                    try {
                                        manager.i(500, activity, returnAd.a);
                                    } catch (Throwable th) {
                                        Logger.error(th, "Return to App Ad error: ");
                                    }
                                }
                            }
                        }
                    }
                }
                com.velvovik.internal.services.q.h();
                return;
            }
            case 11:
                removeFinishedActivities();
                return;
            case 12: {
                Uri uri = (Uri) this.argument;
                ImageView imageView = (ImageView) this.target;
                ImageLoader loader = com.velvovik.internal.services.q.d();
                new ImageRequest(loader, uri).into(imageView);
                return;
            }
            case 13: {
                com.velvovik.mediation.d adapter = (com.velvovik.mediation.d) this.target;
                String error = (String) this.argument;
                String network = adapter.a_3;
                if (error == null) {
                    if (com.velvovik.internal.services.q.l) {
                        Log.println(3, "", "Initialization [" + network + "] Successes");
                    }
                    adapter.c_3 = 0;
                    adapter.d_3 = null;
                } else {
                    Log.println(6, "", Helpers.concat("Initialization [", network, "] ", error));
                    adapter.c_3 = 52;
                    adapter.d_3 = error;
                    com.velvovik.sdk.base.a.d(30000, new com.velvovik.mediation.c(2, adapter));
                }
                Iterable listeners = adapter.e;
                if (listeners != null) {
                    for (com.velvovik.mediation.i listener : (Iterable<com.velvovik.mediation.i>) listeners) {
                        listener.f(adapter);
                    }
                }
                if (error == null) {
                    adapter.e = null;
                }
                return;
            }
            case 14: {
                JobService service = (JobInfoSchedulerService) this.target;
                JobParameters parameters = (JobParameters) this.argument;
                int schedulerState = JobInfoSchedulerService.a;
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
                try {
                    Object result = callable.call();
                    CallbackFuture future = (CallbackFuture) holder.target;
                    int futureFlags = CallbackFuture.flags;
                    future.set(result);
                } catch (Exception e) {
                    CallbackFuture future = (CallbackFuture) holder.target;
                    int futureFlags = CallbackFuture.flags;
                    future.setException(e);
                }
                return;
            }
            case 20:
                IntentHandler.handle((Intent) this.argument);
                return;
            case 21: {
                ResultTask task = (ResultTask) this.target;
                TaskCompletionSource completionSource = (TaskCompletionSource) this.argument;
                try {
                    completionSource.setResult(task.compute());
                } catch (Exception e2) {
                    completionSource.setException(e2);
                }
                return;
            }
            case 22: {
                Runnable runnable = (Runnable) this.target;
                CountDownLatch latch = (CountDownLatch) this.argument;
                IronSourceThreadManager ironSourceThreadManager = IronSourceThreadManager.INSTANCE;
                runnable.run();
                new DispatchRunnable(latch, 17).run();
                return;
            }
            case 23: {
                com.ironsource.kc webController = (com.ironsource.kc) this.target;
                String script = (String) this.argument;
                webController.c.loadUrl("javascript:".concat(script));
                return;
            }
            case 24: {
                LevelPlayNativeAd levelPlayNativeAd = (LevelPlayNativeAd) this.target;
                IronSourceError ironSourceError = (IronSourceError) this.argument;
                NativeAdLoadListener nativeAdLoadListener = levelPlayNativeAd.c;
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
                int serviceState = V2rayVPNService.e;
                // Sends the descriptor over the local socket, retrying with a growing delay.
                int attempt = 0;
                while (true) {
                    try {
                        Thread.sleep(attempt * 50L);
                        LocalSocket localSocket = new LocalSocket();
                        localSocket.connect(new LocalSocketAddress(socketPath, LocalSocketAddress.Namespace.FILESYSTEM));
                        localSocket.isConnected();
                        OutputStream outputStream = localSocket.getOutputStream();
                        localSocket.setFileDescriptorsForSend(new FileDescriptor[]{fileDescriptor});
                        outputStream.write(32);
                        localSocket.setFileDescriptorsForSend(null);
                        localSocket.shutdownOutput();
                        localSocket.close();
                    } catch (Exception unused3) {
                        if (attempt <= 5) {
                            attempt++;
                            continue;
                        }
                    }
                    return;
                }
            }
            case 28: {
                CheckInternetActivity checkInternetActivity = (CheckInternetActivity) this.target;
                Handler handler = (Handler) this.argument;
                int state = CheckInternetActivity.defaultState;
                Boolean reachable;
                try {
                    Process exec = Runtime.getRuntime().exec(StringTable.get(-32182085787963L) + checkInternetActivity.serverAddress);
                    boolean succeeded = exec.waitFor() == 0;
                    exec.destroy();
                    reachable = succeeded;
                } catch (Exception e3) {
                    e3.printStackTrace();
                    reachable = Boolean.FALSE;
                }
                if (reachable) {
                    checkInternetActivity.connecting = true;
                }
                handler.post(new DispatchRunnable(checkInternetActivity, 25));
                return;
            }
            default:
                BiddingBaseManager.b((BiddingBaseManager) this.target, (String) this.argument);
                return;
        }
    }
}
