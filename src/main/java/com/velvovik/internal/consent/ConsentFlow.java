/*
 * A multi-purpose object whose constructor picks a mode through state, and the mode decides what
 * target and callback hold. In mode 6 they hold an application Context and a list of ids read by
 * createResult; in mode 3, a parent flow and its items; in modes 1, 4 and 5, a sheet behavior and
 * a runnable posted on animation; in mode 0, a PendingConsent. In the consent path, target holds
 * the active ConsentPresenter. onPlatformResult accepts results only from that presenter, and
 * finish clears target and posts a ConsentTask that stores and logs the outcome. scheduled guards
 * against posting the animation runnable more than once until it is reset.
 */
package com.velvovik.internal.consent;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.velvovik.adapters.mintegral.MintegralRunnableTask;
import com.velvovik.internal.SettingsSource;
import com.velvovik.internal.services.SdkConfig;
import com.velvovik.sdk.base.AdExecutors;
import com.google.android.gms.appset.zza;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

import app.core.ApiCallImpl;
import app.core.AppSetClient;
import app.core.AppSetIdCallback;
import app.core.BinderProxy;
import app.core.ConsentSettings;
import app.core.ConsentParcel;
import app.core.Item;
import app.core.Logger;
import app.core.PendingConsent;
import app.core.Preconditions;
import app.core.RemoteClient;
import app.core.RemoteProxyBase;
import app.core.RemoteServiceClient;
import app.core.RemoteServiceProxy;
import app.core.SwitchRunnable;
import app.core.TaskRunnable;

public final class ConsentFlow implements SettingsSource {

    /**
     * The mode chosen by the constructor; scheduleCallback branches on it.
     */
    public int state;
    public Object target;
    public Object callback;

    /**
     * Set once a callback has been posted; finish and ConsentTask reset it to false.
     */
    public boolean scheduled;
    public int status;

    public ConsentFlow(int unused) {
        this.state = 2;
        this.scheduled = true;
        this.status = 0;
    }

    /**
     * Keeps the application context rather than the caller's context.
     */
    public ConsentFlow(Context context) {
        this.state = 6;
        this.callback = new ArrayList<>();
        this.status = 0;
        target = context.getApplicationContext();
    }

    public ConsentFlow() {
        state = 0;
        callback = new PendingConsent();
        status = 1;
    }

    public ConsentFlow(ConsentFlow parent, Item[] args,
                       boolean isCalled, int status) {
        this.state = 3;
        this.target = parent;
        this.callback = args;
        // Scheduled only when items were supplied and isCalled is true.
        this.scheduled = args != null && isCalled;
        this.status = status;
    }

    public ConsentFlow(@NonNull final SheetBehavior host) {
        this.state = 1;
        target = host;
        callback = new SwitchRunnable(this, 1);
    }

    public ConsentFlow(@NonNull final SheetBehavior host, int unused) {
        this(host);
    }

    public ConsentFlow(@NonNull final BottomSheetBehavior host) {
        this.state = 4;
        target = host;
        callback = new SwitchRunnable(this, 11);
    }

    public ConsentFlow(@NonNull final BottomSheetBehavior host, int unused) {
        this(host);
    }

    public ConsentFlow(@NonNull final SideSheetBehavior host) {
        this.state = 5;
        target = host;
        callback = new TaskRunnable(this, 11);
    }

    @NonNull
    public final String getName() {
        throw null;
    }

    public final void onPlatformResult(@NonNull ConsentPresenter presented, int status) {
        Preconditions.checkParameterNotNull(presented, "platform");

        // Results from any presenter other than the one stored in target are ignored, including
        // after finish has cleared target.
        ConsentPresenter pending =
                (ConsentPresenter) target;
        if (!Preconditions.areEqual(pending, presented)) {
            return;
        }

        // A required presenter finishes on every status, even 12 and 14.
        if (presented.required) {
            finish(status);
            presented.activity = null;
            return;
        }

        // For an optional presenter, status 14 leaves the flow open with no finish.
        if (status == 14) {
            return;
        }
        // Status 12 while an activity is still attached does not finish; a task for this flow,
        // presenter and activity is posted after 500 ms.
        if (status == 12 && presented.activity != null) {
            AdExecutors.postDelayed(500, new MintegralRunnableTask(this, presented, presented.activity, 1));
            return;
        }
        finish(status);
        presented.activity = null;
    }

    public final void scheduleCallback(int status) {
        switch (this.state) {
            case 4:
                Reference ref =
                        viewRefOf(this.target);
                // Status is stored only while the behavior's view is alive, and the runnable is
                // posted at most once until scheduled is reset.
                if ((ref != null) && (ref.get() != null)) {
                    this.status = status;
                    if (!this.scheduled) {
                        View view = (View) viewRefOf(this.target).get();
                        ViewCompat.postOnAnimation(view, (Runnable) this.callback);
                        this.scheduled = true;
                    }
                }
                return;
            default:
                ref = viewRefOf(this.target);
                if ((ref != null) && (ref.get() != null)) {
                    this.status = status;
                    if (!this.scheduled) {
                        View view = (View) viewRefOf(this.target).get();
                        ViewCompat.postOnAnimation(view, (Runnable) this.callback);
                        this.scheduled = true;
                    }
                }
        }
    }

    public final void sendConsentRequest(@NonNull RemoteClient client, @NonNull TaskCompletionSource task) {
        try {
            // Requires target to be a parent flow whose callback is an ApiCallImpl; its kind picks
            // which remote service is called.
            ApiCallImpl request = (ApiCallImpl) ((ConsentFlow) this.target).callback;
            switch (request.kind) {
                case 8:
                    {
                        Parcelable payload = (ConsentParcel) request.payload;
                        RemoteProxyBase remoteService =
                                (RemoteServiceProxy) ((RemoteServiceClient) client).getService();
                        Parcel parcel = Parcel.obtain();
                        parcel.writeInterfaceToken(remoteService.descriptor);
                        // Writes a 0 or 1 presence flag before the parcelable so the receiver can
                        // tell a null payload from a present one.
                        if (payload == null) {
                            parcel.writeInt(0);
                        } else {
                            parcel.writeInt(1);
                            payload.writeToParcel(parcel, 0);
                        }
                        try {
                            // Flag 1 is IBinder.FLAG_ONEWAY, so there is no reply and the task is
                            // completed without waiting for the remote side.
                            remoteService.remote.transact(1, parcel, null, 1);
                        } finally {
                            parcel.recycle();
                        }
                        task.setResult(null);
                        break;
                    }
                default:
                    {
                        BinderProxy track =
                                (BinderProxy) ((AppSetClient) client).getService();
                        Parcelable appSetRequest = new zza(null, null);
                        AppSetIdCallback listener = new AppSetIdCallback(task);
                        Parcel parcel = Parcel.obtain();
                        // Every other kind calls the App Set service; the result arrives through
                        // the listener binder, which completes the task, while readException
                        // rethrows a remote failure.
                        parcel.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
                        parcel.writeInt(1);
                        appSetRequest.writeToParcel(parcel, 0);
                        parcel.writeStrongBinder(listener);
                        Parcel reply = Parcel.obtain();
                        try {
                            track.binder.transact(1, parcel, reply, 0);
                            reply.readException();
                        } finally {
                            parcel.recycle();
                            reply.recycle();
                        }
                        break;
                    }
            }
        } catch (Throwable error) {
            // Rethrows the original throwable, checked or not, without wrapping it.
            throw sneakyThrow(error);
        }
    }

    @NonNull
    public final ConsentSettings createResult() {
        Context context = (Context) this.target;
        List list = (List) this.callback;
        // Valid only for a flow built with a Context: the result is required in a test
        // environment, for a listed device id, or when scheduled is set.
        boolean isRequired =
                (Logger.isTestEnvironment() || list.contains(Logger.getDeviceId(context))) || this.scheduled;
        return new ConsentSettings(isRequired, this.status);
    }

    public final void logStatus(int status) {
        if (SdkConfig.debugMode) {
            String msg;
            msg = "Status: " +
                    switch (status) {
                        case 3 -> "obtained";
                        case 4 -> "not required";
                        case 5 -> "unavailable";
                        case 12 -> "failed without UI Context";
                        case 13 -> "failed due to another dialog already shown";
                        default -> "failed internal";
                    };
            Log.println(Log.DEBUG, "CAS.AI", "Consent Flow: " + msg);
        }
    }

    public final void postSheetStatus(int status) {
        // Expects target to be a SheetBehavior; with no live view the status is dropped.
        Reference ref = ((SheetBehavior) this.target).viewRef;
        if (ref == null || ref.get() == null) {
            return;
        }
        this.status = status;
        if (!this.scheduled) {
            View container = ((SheetBehavior) this.target).viewRef.get();
            ViewCompat.postOnAnimation(container, (Runnable) this.callback);
            this.scheduled = true;
        }
    }

    public final void finish(int result) {
        // Clearing target first makes any later onPlatformResult call fail the presenter check.
        this.target = null;
        this.scheduled = false;
        // The stored result, its persistence and the logging run on a background thread.
        AdExecutors.postBackground(new ConsentTask(result, this, 0));
    }

    /** The behavior's view reference, a field Material keeps from other packages. */
    private static Reference viewRefOf(Object behavior) {
        try {
            java.lang.reflect.Field field = behavior.getClass().getDeclaredField("viewRef");
            field.setAccessible(true);
            return (Reference) field.get(behavior);
        } catch (ReflectiveOperationException e) {
            // A missing or unreadable field counts as no view, so callers skip posting.
            return null;
        }
    }

    /**
     * The unchecked generic cast lets a checked throwable escape without a throws clause.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
