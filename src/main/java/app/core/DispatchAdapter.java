/*
 * One class implements many callback interfaces. Each call picks its behaviour from the type code
 * set at construction and from a target object that each branch casts to the class it needs. The
 * same type value means different things in different methods: type 0 returns the target from
 * build but passes it to IntentCompleter in onComplete. Callers must pair each type with a target
 * of the matching class, since a mismatch shows up only as a ClassCastException when the callback
 * runs. Checked exceptions raised inside apply and then leave unwrapped through rethrow.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Size;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityManagerCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.velvovik.internal.integration.IntegrationPageActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.jalnevo.vpn.R;
import com.jalnevo.vpn.activity.MainActivity;
import com.jalnevo.vpn.activity.SelectServerActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import okhttp3.Call;
import okhttp3.EventListener;

public final class DispatchAdapter implements ComponentFactory, Interpolator, InputConnectionCompat.OnCommitContentListener, OnApplyWindowInsetsListener, CriticalSection, Transform, AccessibilityManagerCompat.TouchExplorationStateChangeListener, Continuation, ActivityResultCallback, EventListener.Factory, OnCompleteListener {
    // Selects which behaviour the shared callback methods run.
    public final int type;
    /**
     * The object the chosen behaviour acts on, such as a TransportBackend for apply with type 3, a
     * Map for apply with other types, or a MainActivity for onActivityResult.
     */
    public final Object target;

    /**
     * With type 3, posts a gzip-compressed JSON body and turns the reply into an HttpResponse of
     * status, redirect URL and next-request delay. Any other type groups metadata rows from a
     * cursor into the map held as target.
     */
    @Override
    public final Object apply(Object obj) {
        try {
            switch (this.type) {
                case 3:
                    TransportBackend backend = (TransportBackend) this.target;
                    HttpRequest request = (HttpRequest) obj;
                    URL url = request.url;
                    String tag = Logging.tag("CctTransportBackend");
                    if (Log.isLoggable(tag, 4)) {
                        String.format("Making request to: %s", url);
                    }
                    HttpURLConnection httpURLConnection = (HttpURLConnection) request.url.openConnection();
                    // The connect timeout is fixed at 30 seconds, while the read timeout comes
                    // from the backend.
                    httpURLConnection.setConnectTimeout(30000);
                    httpURLConnection.setReadTimeout(backend.readTimeout);
                    httpURLConnection.setDoOutput(true);
                    // Redirects are not followed, so a 301, 302 or 307 reaches the caller together
                    // with its Location URL.
                    httpURLConnection.setInstanceFollowRedirects(false);
                    httpURLConnection.setRequestMethod("POST");
                    httpURLConnection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.8"));
                    httpURLConnection.setRequestProperty("Content-Encoding", "gzip");
                    httpURLConnection.setRequestProperty("Content-Type", "application/json");
                    httpURLConnection.setRequestProperty("Accept-Encoding", "gzip");
                    String apiKey = request.apiKey;
                    // The API key header is sent only when the request carries a key.
                    if (apiKey != null) {
                        httpURLConnection.setRequestProperty("X-Goog-Api-Key", apiKey);
                    }
                    // The body is written through gzip to match the Content-Encoding header.
                    // Closing the gzip stream at the end of the try writes its trailer before the
                    // response code is read.
                    try (OutputStream outputStream = httpURLConnection.getOutputStream();
                         OutputStream gzipOutputStream = new GZIPOutputStream(outputStream)) {
                        backend.encoder.encode(request.body, new BufferedWriter(new OutputStreamWriter(gzipOutputStream)));
                    } catch (ConnectException | UnknownHostException e) {
                        Log.isLoggable(Logging.tag("CctTransportBackend"), 6);
                        return new HttpResponse(500, null, 0L);
                    } catch (EncodingException | IOException e) {
                        Log.isLoggable(Logging.tag("CctTransportBackend"), 6);
                        return new HttpResponse(400, null, 0L);
                    }
                    int responseCode = httpURLConnection.getResponseCode();
                    String statusTag = Logging.tag("CctTransportBackend");
                    if (Log.isLoggable(statusTag, 4)) {
                        String.format("Status Code: %d", Integer.valueOf(responseCode));
                    }
                    Logging.debug(httpURLConnection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s");
                    Logging.debug(httpURLConnection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s");
                    // A redirect status skips body parsing and falls through to the last return,
                    // which reads the Location header.
                    if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                        // Any other status that is not 200 returns at once, with the body left
                        // unread.
                        if (responseCode != HttpURLConnection.HTTP_OK) {
                            return new HttpResponse(responseCode, null, 0L);
                        }
                        try (InputStream inputStream = httpURLConnection.getInputStream();
                             InputStream responseStream = "gzip".equals(httpURLConnection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                            // Of the parsed body, only nextRequestMillis is kept.
                            long nextRequestMillis = LogResponse.parse(new BufferedReader(new InputStreamReader(responseStream))).nextRequestMillis;
                            return new HttpResponse(responseCode, null, nextRequestMillis);
                        }
                    }
                    // If the Location header is missing, the URL constructor throws and rethrow
                    // passes the exception on.
                    return new HttpResponse(responseCode, new URL(httpURLConnection.getHeaderField("Location")), 0L);
                default:
                    Map map = (Map) this.target;
                    Cursor cursor = (Cursor) obj;
                    // Columns are read as id, key and value. A set is created the first time an id
                    // is seen, so rows with ids 7, 7 and 9 yield two map entries holding two rows
                    // and one row.
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(0);
                        Set set = (Set) map.get(id);
                        if (set == null) {
                            set = new HashSet<>();
                            map.put(id, set);
                        }
                        set.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
                    }
                    // The map is filled in place, so this branch always returns null.
                    return null;
            }
        } catch (Throwable th) {
            // Lets checked exceptions such as IOException escape a method whose interface declares
            // none, without wrapping them.
            throw rethrow(th);
        }
    }

    @Override
    public final Object execute() {
        // Each branch works on an event store: type 4 cleans old events, type 5 clears the
        // uploader's store, type 6 reads dropped-event counts, and every other type reschedules
        // stored contexts.
        switch (this.type) {
            case 4:
                EventStore store = (EventStore) this.target;
                // Events older than the cutoff are removed. Example: a clock reading of 1000000
                // with a cleanupAge of 600000 gives a cutoff of 400000.
                long cutoff = ((ClockSource) store.clock).now() - store.config.cleanupAge;
                // The cleanup runs inside a transaction, and the Integer it yields is returned.
                return ((Integer) store.inTransaction(new CleanupTask(store, cutoff))).intValue();
            case 5:
                EventStore eventStore = (EventStore) ((Uploader) this.target).eventStore;
                eventStore.inTransaction(new ClearTask(eventStore, 0));
                return null;
            case 6:
                EventStore metricsStore = (EventStore) this.target;
                ScreenInfo screenInfo = new ScreenInfo(2);
                HashMap map = new HashMap<>();
                SQLiteDatabase database = metricsStore.getDatabase();
                // The query runs in its own transaction. endTransaction in the finally block
                // commits only if setTransactionSuccessful was reached, so when the cursor handler
                // throws, nothing is marked successful.
                database.beginTransaction();
                ClientMetrics metrics;
                try {
                    // withCursor passes the query's cursor to CursorHandler, which gets the store,
                    // the empty map and the ScreenInfo; its result becomes the returned metrics.
                    metrics = (ClientMetrics) EventStore.withCursor(database.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", new String[0]), new CursorHandler(metricsStore, map, screenInfo, 3));
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                return metrics;
            default:
                RescheduleJob job = (RescheduleJob) this.target;
                EventStore jobStore = (EventStore) job.store;
                // Contexts are loaded in one transaction and then handed to the scheduler one by
                // one, each with the arguments 1 and false.
                for (ScheduledContext context : (Iterable<ScheduledContext>) jobStore.inTransaction(new ContextLoader(10))) {
                    ((WorkScheduler) job.scheduler).schedule(context, 1, false);
                }
                return null;
        }
    }

    @Override
    public final Object build(com.velvovik.internal.integration.i container) {
        // Types 0 and 1 return the prepared target as the component. Other types build a
        // HeartbeatService from objects taken out of the container, with target used as the
        // QualifiedKey for the executor argument.
        switch (this.type) {
            case 0:
            case 1:
                return this.target;
            default:
                QualifiedKey executorKey = (QualifiedKey) this.target;
                return new HeartbeatService((Context) container.a(Context.class), ((AppInfo) container.a(AppInfo.class)).getKey(), container.g(PromoAdapter.class), container.c(UserAgentSource.class), (Executor) container.b(executorKey));
        }
    }

    @Override
    public final float getInterpolation(float input) {
        // Passes target, which must be a String, along with the input fraction to Transition.f.
        return Transition.f((String) this.target, input);
    }

    @Override
    public final void onActivityResult(Object obj) {
        MainActivity mainActivity = (MainActivity) this.target;
        ActivityResult activityResult = (ActivityResult) obj;
        // Any other result falls through to the toast.
        if (activityResult.getResultCode() == Activity.RESULT_OK) {
            // A pending URL shorter than two characters counts as absent, and the user is sent to
            // pick a server. Otherwise the URL is saved under a key from StringDecoder before the
            // connection starts.
            if (mainActivity.pendingUrl.length() < 2) {
                mainActivity.startActivity(new Intent(mainActivity, (Class<?>) SelectServerActivity.class));
                return;
            } else {
                ContextUtils.saveString(mainActivity.getApplicationContext(), StringDecoder.decodeString(-28643032736059L), mainActivity.pendingUrl);
                mainActivity.startConnection();
                return;
            }
        }
        Toast.makeText(mainActivity, mainActivity.getString(R.string.permission_denied), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        IntegrationPageActivity integrationPageActivity = (IntegrationPageActivity) this.target;
        // System bar insets and display cutout insets are combined, so the content avoids both.
        Insets insets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        DisplayMetrics displayMetrics = view.getContext().getResources().getDisplayMetrics();
        Size size;
        // From API 30 the size comes from the current window bounds; older versions read the
        // default display's metrics.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Rect bounds = integrationPageActivity.getWindowManager().getCurrentWindowMetrics().getBounds();
            size = new Size(bounds.width(), bounds.height());
        } else {
            DisplayMetrics metrics = new DisplayMetrics();
            integrationPageActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            size = new Size(metrics.widthPixels, metrics.heightPixels);
        }
        // The usable width is converted to dp. Example: a 1200 px window with no side insets at
        // density 2 gives 600 dp, which meets the 600 dp threshold.
        float width = (size.getWidth() - insets.left) - insets.right;
        int widthDp = ContextUtils.roundToInt(width / displayMetrics.density);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // At 600 dp or more, a full-width view is narrowed to 500 dp, rounded to the nearest pixel
        // (1000 px at density 2). Below 600 dp, a fixed width reverts to MATCH_PARENT, so resizing
        // switches the view between the two.
        if (layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
            if (widthDp >= 600) {
                layoutParams.width = (int) ((500.0f * displayMetrics.density) + 0.5f);
                view.setLayoutParams(layoutParams);
            }
        } else if (widthDp < 600) {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            view.setLayoutParams(layoutParams);
        }
        // The insets become padding and are then consumed, so child views don't apply them a
        // second time.
        view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // Forwards to a synthetic lambda method in InputConnectionCompat through
        // Helpers.callHidden, with target as the View argument; the lambda's Boolean is unboxed
        // into the result.
        return (Boolean) Helpers.callHidden(InputConnectionCompat.class, "lambda$createOnCommitContentListenerUsingPerformReceiveContent$0", null,
                new Class[]{View.class, InputContentInfoCompat.class, int.class, Bundle.class}, this.target, inputContentInfoCompat, i, bundle);
    }

    @Override
    public final void onComplete(Task task) {
        Intent intent;
        // Type 0 hands the target intent to IntentCompleter. Type 1 sets a null result on the
        // pending task's completion source, which has no effect if that task is already complete.
        // Other types cancel the ScheduledFuture without interrupting a run already in progress.
        switch (this.type) {
            case 0:
                intent = (Intent) this.target;
                IntentCompleter.complete(intent);
                return;
            case 1:
                PendingTask pendingTask = (PendingTask) this.target;
                pendingTask.completionSource.trySetResult(null);
                return;
            default:
                ((ScheduledFuture) this.target).cancel(false);
                return;
        }
    }

    @Override
    public final EventListener create(Call call) {
        // Every call gets the same EventListener held in target, whichever Call it is for.
        return (EventListener) this.target;
    }

    @Override
    public final void onTouchExplorationStateChanged(boolean enabled) {
        EndIconHandler handler = (EndIconHandler) this.target;
        TextView textView = handler.editText;
        // With no edit text, nothing changes. A text view with a nonzero input type also keeps the
        // icon's current accessibility setting.
        if (textView != null) {
            if (textView.getInputType() != 0) {
                return;
            }
            int importance = View.IMPORTANT_FOR_ACCESSIBILITY_YES;
            // While touch exploration is on, the icon is hidden from accessibility services;
            // otherwise it is marked important.
            if (enabled) {
                importance = View.IMPORTANT_FOR_ACCESSIBILITY_NO;
            }
            ViewCompat.setImportantForAccessibility(handler.iconView, importance);
        }
    }

    @Override
    public final Object then(Task task) {
        try {
            // getResult with IOException.class rethrows a task failure of that type directly
            // instead of wrapping it.
            Bundle bundle = (Bundle) task.getResult(IOException.class);
            if (bundle == null) {
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            // Keys are checked in order: registration_id first, then unregistered, then error. The
            // first one present wins.
            String registrationId = bundle.getString("registration_id");
            if (registrationId != null) {
                return registrationId;
            }
            String unregistered = bundle.getString("unregistered");
            if (unregistered != null) {
                return unregistered;
            }
            String error = bundle.getString("error");
            // An error of RST becomes INSTANCE_ID_RESET, and any other error text becomes the
            // exception message. A bundle with none of the three keys gives SERVICE_NOT_AVAILABLE.
            if (!"RST".equals(error)) {
                if (error != null) {
                    throw new IOException(error);
                }
                bundle.toString();
                new Throwable();
                throw new IOException("SERVICE_NOT_AVAILABLE");
            }
            throw new IOException("INSTANCE_ID_RESET");
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * No check is made here; a wrong pairing of type and target fails only when a callback casts
     * target.
     */
    public DispatchAdapter(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * The cast to T is erased, so any Throwable, checked or not, is thrown as it is. The declared
     * RuntimeException return lets callers write throw rethrow(th), though the method never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
