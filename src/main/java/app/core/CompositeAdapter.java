/*
 * Wraps one untyped target object and implements many unrelated listener and callback interfaces
 * by casting that target to whatever type each method needs, then forwarding to it or changing its
 * fields. Which methods can be called therefore depends on what the constructor stored: a side
 * sheet behavior, a context-backed SharedPreferences store, a list, a set, a concurrent map, or
 * any other object. A method whose cast does not match the stored target throws
 * ClassCastException. The target field is public and mutable, so later reassignment changes which
 * methods work.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.facebook.ads.AdView;
import com.facebook.ads.internal.api.AdViewParentApi;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.jalnevo.vpn.R;
import com.jalnevo.vpn.activity.EnterCodeActivity;
import com.jalnevo.vpn.activity.MainActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import libv2ray.V2RayVPNServiceSupportsSet;

import org.json.JSONException;
import org.json.JSONObject;

public final class CompositeAdapter implements AdViewParentApi, FormErrorListener, FormDismissListener, HttpResultListener, Continuation, ResponseListener, ConnectionCallback, ErrorResponseListener, RewardedForwarder.AdLoadListener, OnApplyWindowInsetsListener, V2RayVPNServiceSupportsSet, HostCallback, StateListener, LazyProvider {
    public static volatile CompositeAdapter instance;
    /**
     * Every method casts this to its own expected type, so the constructor used decides which
     * methods are valid.
     */
    public Object target;

    public CompositeAdapter(SideSheetBehavior behavior) {
        this.target = behavior;
    }

    public CompositeAdapter(Object target) {
        this.target = target;
    }

    /**
     * Picks the target container by kind. 1 gives an ArrayList, 5 leaves the target null, and 28
     * gives a ConcurrentHashMap. Any other value, for example 0, gives a HashSet.
     */
    public CompositeAdapter(int kind) {
        if (kind != 1) {
            if (kind != 5) {
                if (kind != 28) {
                    this.target = new HashSet();
                    return;
                }
                this.target = new ConcurrentHashMap();
                return;
            }
            this.target = null;
            return;
        }
        this.target = new ArrayList();
    }

    /**
     * Opens the private preferences store and checks for a marker file in the no-backup directory.
     * Android does not restore that directory from a backup, so the marker can be missing while
     * preferences are present. If the marker is newly created and the store is already non-empty,
     * every entry is cleared. An IOException while creating the marker is caught and nothing is
     * cleared.
     */
    public CompositeAdapter(Context context) {
        this.target = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        File noBackupFilesDir = ContextCompat.getNoBackupFilesDir(context);
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        if (!file.exists()) {
            try {
                if (file.createNewFile()) {
                    boolean empty;
                    // Reads the store under the same monitor that clearPreferences holds, so the
                    // check and the wipe cannot interleave.
                    synchronized (this) {
                        empty = ((SharedPreferences) this.target).getAll().isEmpty();
                    }
                    if (!empty) {
                        clearPreferences();
                    }
                }
            } catch (IOException e) {
                // Level 3 is Log.DEBUG.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    e.getMessage();
                }
            }
        }
    }

    /**
     * Clears the loading flag while holding the state's own lock, so code that synchronizes on
     * that lock sees the change.
     */
    @Override
    public final void onEvent(NetworkHelper event) {
        ConsentState state = (ConsentState) this.target;
        synchronized (state.lock) {
            state.loading = false;
        }
    }

    @Override
    public final void onFormDismissed(NetworkHelper event) {
        ((com.velvovik.internal.consent.UmpConsentPresenter) this.target).onFormDismissed(event);
    }

    @Override
    public final void onResult(String name, int code, Throwable error, byte[] data, Map headers) {
        ((ResultDispatcher) this.target).handleResult(name, code, error, data, headers);
    }

    /**
     * Successful or cancelled tasks pass through unchanged. For an ApiError, codes 43001, 43002,
     * 43003 and 17 start a fresh getAppSetIdInfo call. Codes 43000 and 15 become tasks failed with
     * a readable message. Any other code, like any failure that is not an ApiError, returns the
     * original task. Example: status 15 yields a failed task carrying the timeout message.
     */
    @Override
    public final Object then(Task task) {
        Task forException;
        AppSetIdFetcher fetcher = (AppSetIdFetcher) this.target;
        if (task.isSuccessful() || task.isCanceled()) {
            return task;
        }
        Exception exception = task.getException();
        if (exception instanceof ApiError) {
            int code = ((ApiError) exception).status.code;
            if (code != 43001 && code != 43002 && code != 43003) {
                if (code != 17) {
                    if (code == 43000) {
                        forException = Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                    } else {
                        forException = code == 15 ? Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later.")) : task;
                    }
                } else {
                    return fetcher.client.getAppSetIdInfo();
                }
            } else {
                return fetcher.client.getAppSetIdInfo();
            }
        } else {
            forException = task;
        }
        return forException;
    }

    @Override
    public final void hideLoadingView(RequestError error) {
        ((EnterCodeActivity) this.target).loadingView.setVisibility(View.INVISIBLE);
    }

    /**
     * Reads a result string and a nested data object from the response. If the result equals the
     * expected value, it stores the VIP flag in AppState and shows a prefixed value in the
     * subtitle. Otherwise it toasts a message taken from the data. A missing key or a wrong type
     * raises JSONException, which shows the generic error toast instead.
     */
    @Override
    public final void onJsonResponse(Object obj) {
        JSONObject response = (JSONObject) obj;
        try {
            String result = response.getString(StringDecoder.decodeString(-34990994399547L));
            JSONObject data = response.getJSONObject(StringDecoder.decodeString(-35029649105211L));
            String expected = StringDecoder.decodeString(-35042534007099L);
            if (result.equals(expected)) {
                AppState.isVip = data.getBoolean(StringDecoder.decodeString(-35064008843579L));
                // The value is read and discarded, but a missing key still throws here and leads
                // to the error toast.
                data.getString(StringDecoder.decodeString(-35094073614651L));
                ((MainActivity) this.target).subtitleText.setText(StringDecoder.decodeString(-35145613222203L) + data.getString(StringDecoder.decodeString(-26435419545915L)));
            } else {
                Context context = (MainActivity) this.target;
                Toast.makeText(context, data.getString(StringDecoder.decodeString(-26486959153467L)), Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            Context context = (MainActivity) this.target;
            Toast.makeText(context, context.getString(R.string.error_message), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final long onEmitStatus(long j, String str) {
        return 0L;
    }

    /**
     * Once the ad reports loaded, puts the request's result into its cache's entries under the
     * key's id.
     */
    @Override
    public final void onAdLoaded() {
        AdLoadRequest request = (AdLoadRequest) this.target;
        ((AdCache) request.cache).entries.put(((AdKey) request.key).id, (LoadedAd) request.result);
    }

    /**
     * Records the system window insets on the layout. It rewrites the menu's top padding only when
     * the top inset changed: the inset itself if the header has no children and applyTopInset is
     * set, otherwise 0. Bottom padding always follows the bottom inset. Example: a top inset of 48
     * with an empty header and applyTopInset true gives top padding 48, while one header child
     * gives 0.
     */
    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat compat) {
        InsetsFrameLayout layout = (InsetsFrameLayout) this.target;
        // Allocates the rect once and reuses it on later calls.
        if (layout.insets == null) {
            layout.insets = new Rect();
        }
        layout.insets.set(compat.getSystemWindowInsetLeft(), compat.getSystemWindowInsetTop(),
                compat.getSystemWindowInsetRight(), compat.getSystemWindowInsetBottom());
        NavigationMenuController controller = layout.presenter;
        int systemWindowInsetTop = compat.getSystemWindowInsetTop();
        if (controller.topInset != systemWindowInsetTop) {
            controller.topInset = systemWindowInsetTop;
            int top = controller.headerLayout.getChildCount() == 0 && controller.applyTopInset ? controller.topInset : 0;
            View menuView = controller.menuView;
            menuView.setPadding(0, top, 0, menuView.getPaddingBottom());
        }
        View menuView = controller.menuView;
        menuView.setPadding(0, menuView.getPaddingTop(), 0, compat.getSystemWindowInsetBottom());
        // The header receives the insets before they are consumed on return.
        ViewCompat.dispatchApplyWindowInsets(controller.headerLayout, compat);
        // Drawing stays off unless there are insets and a foreground to paint over them.
        layout.setWillNotDraw(!compat.hasSystemWindowInsets() || layout.insetForeground == null);
        ViewCompat.postInvalidateOnAnimation(layout);
        // Returns the insets with the system window part consumed, so views reached after this one
        // do not apply the same insets again.
        return compat.consumeSystemWindowInsets();
    }

    /**
     * Walks the list of trim segments from last to first and applies each non-null, non-hidden
     * segment to the path. Start and end are divided by 100 and offset by 360, so start 25, end 75
     * and offset 90 become 0.25, 0.75 and 0.25.
     */
    public final void buildTrackPath(Path path) {
        PathMeasure pathMeasure;
        for (int size = ((List) this.target).size() - 1; size >= 0; size--) {
            TrimSegment segment = (TrimSegment) ((List) this.target).get(size);
            pathMeasure = PathUtils.PATH_MEASURE;
            if (segment != null && !segment.hidden) {
                PathUtils.applyTrim(path, segment.start.getValue() / 100.0f, segment.end.getValue() / 100.0f, segment.offset.getValue() / 360.0f);
            }
        }
    }

    /**
     * Synchronized to match the emptiness check in the constructor. commit writes synchronously,
     * and its boolean result is not checked.
     */
    public final synchronized void clearPreferences() {
        ((SharedPreferences) this.target).edit().clear().commit();
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        ((ConnectionClient) this.target).onSuspended(cause);
    }

    @Override
    public final void onConnected(Bundle bundle) {
        ((ConnectionClient) this.target).onConnected();
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // Calls a non-public AdView method through Helpers.callHidden, passing the target view and
        // the new configuration.
        Helpers.callHidden(AdView.class, "access$001", null, new Class[]{AdView.class, Configuration.class}, this.target, configuration);
    }

    /**
     * Reads the parent width, child width and inner margin from non-public SideSheetBehavior
     * methods. It subtracts the last two from the first and clamps the result at 0. Example:
     * parent 1080, child 900 and margin 200 give max(0, -20) = 0.
     */
    public final int availableHeight() {
        return Math.max(0, heightLimit() - (Integer) Helpers.callHidden(SideSheetBehavior.class, "getChildWidth", this.target, new Class[0])
                - (Integer) Helpers.callHidden(SideSheetBehavior.class, "getInnerMargin", this.target, new Class[0]));
    }

    public final int heightLimit() {
        return (Integer) Helpers.callHidden(SideSheetBehavior.class, "getParentWidth", this.target, new Class[0]);
    }

    /**
     * Returns the provided context's package name, and throws NullPointerException if that name is
     * null, because the provider may not return null.
     */
    @Override
    public final Object get() {
        String packageName = ((Context) ((ContextProvider) this.target).get()).getPackageName();
        if (packageName != null) {
            return packageName;
        }
        throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Returns 0 when there is no service or when setup succeeds, and -1 if setup throws.
     */
    @Override
    public final long setup(String str) {
        if (((V2rayManager) this.target).service != null) {
            try {
                ((V2rayManager) this.target).service.setup();
            } catch (Exception e) {
                return -1L;
            }
        }
        return 0L;
    }

    /**
     * Returns -1 when there is no service or when shutdown throws. On success the service
     * reference is cleared, so a second call returns -1.
     */
    @Override
    public final long shutdown() {
        if (((V2rayManager) this.target).service != null) {
            try {
                ((V2rayManager) this.target).service.shutdown();
                ((V2rayManager) this.target).service = null;
            } catch (Exception e) {
                return -1L;
            }
        } else {
            return -1L;
        }
        return 0L;
    }

    @Override
    public final long prepare() {
        return 0L;
    }

    /**
     * Returns true when there is no service. Otherwise the long descriptor is narrowed to int
     * before delegating.
     */
    @Override
    public final boolean protect(long fd) {
        if (((V2rayManager) this.target).service != null) {
            return ((V2rayManager) this.target).service.protect((int) fd);
        }
        return true;
    }

    /**
     * Returns a read-only view of the set, not a copy. The lock covers only creating the view, and
     * later changes to the set show through it.
     */
    public final Set snapshot() {
        synchronized ((Set) this.target) {
            return Collections.unmodifiableSet((Set) this.target);
        }
    }

    /**
     * Chooses a log channel from level minus one. Levels 1, 2, 4 and 5 have their own channels,
     * and levels 2 and 5 split further on primary, then secondary. Any other level, such as 3,
     * uses the default channel. The argument count then picks the call: one, two or three args use
     * the matching overload, while zero or more than three log only the message.
     */
    public final void logEvent(String message, int level, boolean primary, List args, boolean secondary) {
        LogChannel channel;
        switch (level - 1) {
            case 0: {
                // Each branch checks that the logger is initialized before reading a channel from
                // it.
                EventLogger logger = ((MeasurementHost) ((MeasurementComponent) this.target).host).logger;
                MeasurementHost.checkInitialized(logger);
                channel = logger.level1Log;
                break;
            }
            case 1: {
                EventLogger logger = ((MeasurementHost) ((MeasurementComponent) this.target).host).logger;
                MeasurementHost.checkInitialized(logger);
                if (primary) {
                    channel = logger.level2PrimaryLog;
                } else if (secondary) {
                    channel = logger.level2SecondaryLog;
                } else {
                    channel = logger.level2Log;
                }
                break;
            }
            case 3: {
                EventLogger logger = ((MeasurementHost) ((MeasurementComponent) this.target).host).logger;
                MeasurementHost.checkInitialized(logger);
                channel = logger.level4Log;
                break;
            }
            case 4: {
                EventLogger logger = ((MeasurementHost) ((MeasurementComponent) this.target).host).logger;
                MeasurementHost.checkInitialized(logger);
                if (primary) {
                    channel = logger.level5PrimaryLog;
                } else if (secondary) {
                    channel = logger.level5SecondaryLog;
                } else {
                    channel = logger.level5Log;
                }
                break;
            }
            default: {
                EventLogger logger = ((MeasurementHost) ((MeasurementComponent) this.target).host).logger;
                MeasurementHost.checkInitialized(logger);
                channel = logger.defaultLog;
                break;
            }
        }
        int size = args.size();
        if (size == 1) {
            channel.logWithArg(args.get(0), message);
        } else if (size == 2) {
            channel.logWithTwoArgs(args.get(0), args.get(1), message);
        } else if (size != 3) {
            channel.log(message);
        } else {
            // The message comes first here, while the one- and two-argument calls take it last.
            channel.logWithThreeArgs(message, args.get(0), args.get(1), args.get(2));
        }
    }
}
