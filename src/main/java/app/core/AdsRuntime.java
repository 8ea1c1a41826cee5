/*
 * Puts several unrelated jobs in one class. Three untyped slots, items, primary and secondary,
 * hold whatever objects a role needs, and type records which role the instance was built for. Each
 * method casts the slots to the types it expects, so it works only on an instance built by the
 * matching constructor; a mismatch shows up as a ClassCastException at the first cast. The roles
 * are: writing and clearing preferences from JSON actions, fetching and optionally caching a JSON
 * or zip payload, running an HTTP request with conditional headers and bounded retries, counting
 * down pending callbacks, and assembling consent request parameters.
 */
package app.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.BaseBundle;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.DisplayCutout;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import core.Pair;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Multi-purpose holder; {@code type} selects which role the three object slots play.
 */
public final class AdsRuntime implements ActionHandler, ValueProvider {

    /**
     * Throws any Throwable while the compiler sees only an unchecked exception. At a call site
     * with no throws clause, T is inferred as RuntimeException, so checked exceptions pass through
     * undeclared. It never returns normally; callers write throw rethrowUnchecked(t) only so the
     * compiler knows control ends there.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable t) throws T {
        throw (T) t;
    }

    public static String readErrorBody(final HttpURLConnection connection) {
        try {
            // Asking for the status first makes the connection send the request and read the
            // response, so getErrorStream below reflects the finished exchange. Any IOException
            // here is rethrown unchecked by the outer catch.
            connection.getResponseCode();
            // A reply with no error body, such as 204, gives an empty message.
            if (connection.getErrorStream() == null) {
                return "";
            }
            // Reads the error body line by line and appends a newline to each line, so a body of
            // two lines separated by CRLF comes back with plain newline endings, including a
            // trailing one. The reader is closed in finally, and a failure while closing is
            // ignored.
            BufferedReader br = new BufferedReader(new InputStreamReader(connection.getErrorStream()));
            final StringBuilder sb = new StringBuilder();
            try {
                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line).append('\n');
                }
            } finally {
                try {
                    br.close();
                } catch (Exception ex) {}
            }
            return sb.toString();
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    @Override
    public final boolean handle(String action, JSONObject data) {
        // Returns true for the two known actions even when nothing was written or cleared, and
        // false for any other action without touching storage. A null action throws
        // NullPointerException from the string switch.
        switch (action) {
            case "write":
                Context context = (Application)this.items;
                // One editor per preference file, keyed by file name. Several keys that resolve to
                // the same file are batched into a single apply after the loop.
                Map editors = new HashMap();

                for (final Iterator<String> iterator = data.keys(); iterator.hasNext(); ) {
                    String objectKey = iterator.next();
                    Object objectValue = data.opt(objectKey);
                    String.valueOf(objectValue);

                    boolean success = false;

                    // The resolver maps the JSON key to a pair: first is the preference file name
                    // and second is the key inside that file. A null pair means the key cannot be
                    // stored, so it counts as failed.
                    Pair keyToPrefDetails = KeyResolver.resolve(context, objectKey);
                    if (keyToPrefDetails != null) {
                        String prefName = (String) keyToPrefDetails.first;
                        SharedPreferences.Editor editor;

                        if (!editors.containsKey(prefName)) {
                            SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
                            editor = pref.edit();
                            editors.put(prefName, editor);
                        } else {
                            editor = (SharedPreferences.Editor) editors.get(prefName);
                        }

                        // Stores by the value's runtime type, and a Double is narrowed to float
                        // precision. Nested objects, arrays, JSONObject.NULL and any other type
                        // match no branch, so they leave success false and nothing is written for
                        // that key.
                        if (objectValue instanceof Integer) {
                            editor.putInt((String)keyToPrefDetails.second, ((Integer)objectValue).intValue());
                            success = true;
                        } else if (objectValue instanceof Long) {
                            editor.putLong((String)keyToPrefDetails.second, ((Long)objectValue).longValue());
                            success = true;
                        } else if (objectValue instanceof Double) {
                            editor.putFloat((String) keyToPrefDetails.second, ((Double) objectValue).floatValue());
                            success = true;
                        } else if (objectValue instanceof Float) {
                            editor.putFloat((String)keyToPrefDetails.second, ((Float)objectValue).floatValue());
                            success = true;
                        } else if (objectValue instanceof Boolean) {
                            editor.putBoolean((String)keyToPrefDetails.second, ((Boolean)objectValue).booleanValue());
                            success = true;
                        } else if (objectValue instanceof String) {
                            editor.putString((String)keyToPrefDetails.second, (String)objectValue);
                            success = true;
                        }
                    }

                    // Only keys actually put into an editor are added to the holder's record of
                    // written keys. It is a string set, so writing the same key again adds no
                    // duplicate.
                    if (success) {
                        PrefsHolder holder = (PrefsHolder)this.primary;
                        holder.writtenKeys.add(objectKey);
                    } else {
                        "Failed writing key: ".concat(String.valueOf(objectKey));
                    }
                }

                PrefsHolder holder = (PrefsHolder)this.primary;
                // The written-key set is saved under written_values in the holder's own
                // preferences before the per-file editors are applied. Both use apply, so the disk
                // writes happen asynchronously.
                holder.prefs.edit().putStringSet("written_values", holder.writtenKeys).apply();

                Iterator<SharedPreferences.Editor> editorIterator = editors.values().iterator();
                while (editorIterator.hasNext()) {
                    SharedPreferences.Editor editor = editorIterator.next();
                    editor.apply();
                }
                break;
            case "clear":
                // Expects data shaped as {"keys": [...]}. A missing key, a non-array value or an
                // empty array skips all work, and the action still returns true.
                JSONArray keysArray = data.optJSONArray("keys");
                if (keysArray != null && keysArray.length() != 0) {
                    // Collects the keys into a set, dropping empty strings and duplicates, so each
                    // preference entry is removed once.
                    Set<String> keysSet = new HashSet<>();
                    for (int i = 0; i < keysArray.length(); i++) {
                        String key = keysArray.optString(i);
                        if (!TextUtils.isEmpty(key)) {
                            keysSet.add(key);
                        }
                    }

                    context = (Application)this.items;
                    Map editorCache = new HashMap();
                    for (String keyStr : keysSet) {
                        // Keys the resolver cannot map are skipped. The rest are removed through
                        // one cached editor per preference file, and all editors are applied
                        // together after the loop.
                        Pair keyPair = KeyResolver.resolve(context, keyStr);
                        if (keyPair == null) {
                            "clearKeys: unable to process key: ".concat(String.valueOf(keyStr));
                            continue;
                        }

                        String prefName = (String) keyPair.first;
                        if (!editorCache.containsKey(prefName)) {
                            SharedPreferences pref = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = pref.edit();
                            editorCache.put(prefName, editor);
                        }

                        SharedPreferences.Editor prefEditor = (SharedPreferences.Editor) editorCache.get(prefName);
                        prefEditor.remove((String)keyPair.second);
                    }

                    Iterator<SharedPreferences.Editor> toApply = editorCache.values().iterator();
                    while (toApply.hasNext()) {
                        toApply.next().apply();
                    }
                } else {
                    "Action[clear]: wrong args.".concat(String.valueOf(data.toString()));
                }
                break;
            default:
                return false;
        }
        return true;
    }

    public final ConfigData buildConfig() {
        // Collects the name of every missing slot before failing. For example, when items and
        // secondary are both null, the message reads "Missing required properties: delta flags".
        String missing = "";

        if (this.items == null) {
            missing = missing + " delta";
        }
        if (this.primary == null) {
            missing = missing + " maxAllowedDelay";
        }
        if (this.secondary == null) {
            missing = StringHelper.concat(missing, " flags");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:" + missing);
        }
        // items must be a Long delta, primary a Long maximum delay, and secondary a Set of flags,
        // passed to ConfigData in that order.
        return new ConfigData((Long)this.items, (Long)this.primary, (Set)this.secondary);
    }

    public final TokenData buildToken() {
        String missing = "";

        // Only primary, the expiration timestamp, is required. items and secondary are passed on
        // as they are and may be null.
        if (this.primary == null) {
            missing = missing + " tokenExpirationTimestamp";
        }

        if (missing.isEmpty()) {
            return new TokenData((String)this.items, (Long)this.primary, (TokenMeta)this.secondary);
        }
        throw new IllegalStateException("Missing required properties:" + missing);
    }
    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Type 10 gets a deep copy. The constructor keeps a clone of primary and makes secondary a
        // further clone of that one, then each snapshot in items is cloned into the copy's new
        // list, so the copy shares no ValueSnapshot with the original. Every other type defers to
        // Object.clone.
        switch (this.type) {
            case 10: {
                final AdsRuntime copy = new AdsRuntime(((ValueSnapshot)this.primary).clone());
                for (final ValueSnapshot snapshot : (List<ValueSnapshot>)this.items) {
                    ((List)copy.items).add(snapshot.clone());
                }
                return copy;
            }
            default: {
                return super.clone();
            }
        }
    }
    public final void encodeValue(final Object o, final ByteArrayOutputStream byteArrayOutputStream) throws IOException {
        // The writer receives the three slots: items as the class-to-encoder map, and primary and
        // secondary unchanged. It is built before the null check, and a null value writes nothing.
        final EncodingWriter encodingWriter = new EncodingWriter(byteArrayOutputStream, (Map)this.items, (Map)this.primary, (EncoderRegistry)this.secondary);
        if (o == null) {
            return;
        }
        // The lookup uses the exact runtime class as the key. A subclass of a registered type
        // therefore finds no entry and ends in EncodingException.
        final Encoder encoder = (EncoderRegistry)((Map)this.items).get(o.getClass());
        if (encoder != null) {
            encoder.encode(o, encodingWriter);
            return;
        }
        throw new EncodingException("No encoder for " + o.getClass());
    }

    @Override
    public final Executor getExecutor() {
        return (Executor) this.secondary;
    }

    @Override
    public final Object get() {
        // Each call invokes the three suppliers again and builds a new AdsBundle. items supplies
        // the preferences holder, primary the signals, and secondary the extra data.
        PrefsHolder prefsHolder = (PrefsHolder)((Supplier)this.items).get();
        SignalsData signals = ((SignalsSupplier)this.primary).get();
        ExtraData extra = (ExtraData)((Supplier)this.secondary).get();

        return new AdsBundle(prefsHolder, signals, extra);
    }

    /**
     * Role code set by the constructor: 0 listener lists, 1 fetch with optional file cache, 2
     * request executor with buffer pool, 4 named data source with callback, 7 application info, 10
     * value snapshots, 15 callback countdown. clone checks it for 10.
     */
    public int type;
    public Object items;
    public Object primary, secondary;

    /**
     * Only type 10 gets its slots filled here, with two separate empty snapshots and an empty
     * list. For any other type all three slots stay null for the caller to set, as
     * buildConsentRequest does for type 7.
     */
    public AdsRuntime(int type) {
        this.type = type;
        if (type != 10) {
            return;
        }
        primary = new ValueSnapshot(null, 0L, "");
        secondary = new ValueSnapshot(null, 0L, "");
        items = new ArrayList();
    }

    public AdsRuntime(Object items, Object primary, Object secondary, int type) {
        this.type = type;
        this.items = items;
        this.primary = primary;
        this.secondary = secondary;
    }

    public final FetchResult fetchUrl() throws IOException {
        DebugLogger.trace();
        // primary is the URL string. The URL and connection are created before the try, so a
        // malformed URL or a failure to open or configure the connection is thrown as IOException
        // instead of being wrapped in a FetchResult.
        HttpURLConnection httpURLConnection = (HttpURLConnection)new URL((String)this.primary).openConnection();
        httpURLConnection.setRequestMethod("GET");
        try {
            int stat = 0;
            httpURLConnection.connect();

            // When the error stream is non-null, the status and error body are put into an
            // IllegalArgumentException that is carried by the returned FetchResult, not thrown.
            Object receive = httpURLConnection.getErrorStream();
            if (receive != null) {
                final String readErrorBody = readErrorBody(httpURLConnection);
                return new FetchResult(new IllegalArgumentException(
                        "Unable to fetch "
                                .concat((String)this.primary)
                                .concat(". Failed with ")
                                .concat(String.valueOf(httpURLConnection.getResponseCode()))
                                .concat("\n")
                                .concat(readErrorBody)));
            }

            stat = httpURLConnection.getResponseCode();
            // Only status 200 is parsed. Any other status, such as 204, is returned as a failure
            // carrying the status and the error body, which is empty when the server sent none.
            if (stat == HttpURLConnection.HTTP_OK) {
                final FetchResult parsedRemoteContent = parseResponse(httpURLConnection);
                DebugLogger.trace();
                return parsedRemoteContent;
            }

            final String errorBody = readErrorBody(httpURLConnection);
            return new FetchResult(new IllegalArgumentException(
                    "Unable to fetch "
                            .concat((String)this.primary)
                            .concat(". Failed with ")
                            .concat(String.valueOf(httpURLConnection.getResponseCode()))
                            .concat("\n")
                            .concat(errorBody)));
        } catch (Exception e) {
            // Exceptions from connecting, reading the status or parsing are returned inside the
            // FetchResult. The finally block disconnects only after parseResponse has consumed the
            // body.
            return new FetchResult(e);
        } finally {
            httpURLConnection.disconnect();
        }
    }

    public final FetchResult parseResponse(final HttpURLConnection httpURLConnection) throws IOException {
        // A missing Content-Type is treated as JSON. Any type containing application/zip, with or
        // without parameters, selects the zip parser; everything else is parsed as JSON.
        final String header = (httpURLConnection.getContentType() != null) ? httpURLConnection.getContentType() : "application/json";
        FetchResult fetchResult;
        ContentType contentType;
        if (header.contains("application/zip")) {
            DebugLogger.trace();
            contentType = ContentType.ZIP;
            // With no cache store in secondary, the body is parsed straight from the network
            // stream and no file is written. Otherwise it is first written to a temporary file for
            // this URL and content type, then parsed from that file with the URL passed along.
            if (this.secondary == null) {
                fetchResult = ArchiveParser.parseZip(new ZipInputStream(httpURLConnection.getInputStream()), null);
            } else {
                final File tempFile = ((FileCacheStore) this.secondary).writeTempFile((String)this.primary, httpURLConnection.getInputStream(), contentType);
                final ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(tempFile));
                fetchResult = ArchiveParser.parseZip(zipInputStream, (String) this.primary);
            }
        }
        else {
            DebugLogger.trace();
            contentType = ContentType.JSON;
            if (this.secondary == null) {
                fetchResult = ArchiveParser.parseJson(null, httpURLConnection.getInputStream());
            } else {
                final File tempFile = ((FileCacheStore)this.secondary).writeTempFile((String)this.primary, httpURLConnection.getInputStream(), contentType);
                final InputStream inputStream = new FileInputStream(new File(tempFile.getAbsolutePath()));
                fetchResult = ArchiveParser.parseJson((String) this.primary, inputStream);
            }
        }
        // After a successful parse with caching on, the cache file is renamed by removing every
        // .temp from its absolute path. A failed rename is only logged, and the parsed result is
        // returned either way. A null value skips the rename.
        if (this.secondary != null && fetchResult.value != null) {
            String url = (String)this.primary;
            final String format = FileCacheStore.fileName(url, contentType, true);
            final File file = new File(((FileCacheStore)this.secondary).getCacheDir(), format);
            final File renamedFile = new File(file.getAbsolutePath().replace(".temp", ""));
            final boolean renameTo = file.renameTo(renamedFile);
            DebugLogger.trace();
            if (renameTo) {
                return fetchResult;
            }
            String message = "Unable to rename cache file " + file.getAbsolutePath() + " to " + renamedFile.getAbsolutePath() + ".";
            DebugLogger.warn(message);
        }
        return fetchResult;
    }

    public final void completeRef(String key) {
        ((CallbackState)this.secondary).value = key;
        final NetworkHelper runOnConfigReady = (NetworkHelper)this.items;
        synchronized (runOnConfigReady) {
            runOnConfigReady.state--;
            if (runOnConfigReady.state <= 0 && (Runnable)runOnConfigReady.payload != null) {
                ((Runnable)runOnConfigReady.payload).run();
            }
        }
    }

    public final void putResult(Object primary, String metric, String number) {
        ((CallbackState)this.secondary).params.put(metric, number);
        CompositeAdapter primary2 = (CompositeAdapter) this.primary;
        if (primary2 != null) {
            ((Map) primary2.target).put(metric, primary);
        }
        final NetworkHelper runOnConfigReady = (NetworkHelper)this.items;
        synchronized (runOnConfigReady) {
            runOnConfigReady.state--;
            if (runOnConfigReady.state <= 0 && (Runnable)runOnConfigReady.payload != null) {
                ((Runnable)runOnConfigReady.payload).run();
            }
        }
    }

    /**
     * Executes the request, retrying on timeouts and auth failures as long as the request's retry state allows.
     */
    public final HttpResponseData performWithRetry(final NetworkRequest entries) {
        try {
            // The start time is taken once, before the loop, so elapsed times reported on success
            // or 304 include every earlier attempt.
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            while (true) {
                Collections.emptyList();
                HttpResult response = null;
                byte[] array = null;
                IOException ex;
                try {
                    final CacheEntry cacheEntry = entries.cacheEntry;
                    Map headers;
                    // With a cache entry, conditional headers are sent: its etag as If-None-Match,
                    // and its lastModified time as If-Modified-Since when that time is above zero.
                    // Without an entry, no extra headers are sent.
                    if (cacheEntry == null) {
                        headers = Collections.emptyMap();
                    }
                    else {
                        Map headers2 = new HashMap();
                        final String etag = cacheEntry.etag;
                        if (etag != null) {
                            headers2.put("If-None-Match", etag);
                        }
                        final long lastModified = cacheEntry.lastModified;
                        if (lastModified > 0L) {
                            // HTTP date format in GMT with a US locale, so day and month names
                            // stay English on any device. For example, lastModified 1000 gives
                            // "Thu, 01 Jan 1970 00:00:01 GMT".
                            final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                            headers2.put("If-Modified-Since", simpleDateFormat.format(new Date(lastModified)));
                        }
                        headers = headers2;
                    }
                    response = ((RequestExecutor) this.primary).execute(entries, headers);
                    int statusCode = response.statusCode;
                    final List responseHeaders = response.getHeaders();
                    // A 304 returns through NetworkUtil.notModified without reading any body.
                    if (statusCode == HttpURLConnection.HTTP_NOT_MODIFIED) {
                        final long elapsed = SystemClock.elapsedRealtime() - elapsedRealtime;
                        return NetworkUtil.notModified(entries, elapsed, responseHeaders);
                    }
                    final InputStream content = response.getContent();
                    if (content != null) {
                        // The body is read into a byte array through the buffer pool in secondary,
                        // sized by the reported content length. With no content stream the array
                        // is empty, so array is non-null once reading succeeds.
                        array = NetworkUtil.toByteArray(content, response.contentLength, (ByteBufferPool) this.secondary);
                    } else {
                        array = new byte[0];
                    }
                    final long elapsed = SystemClock.elapsedRealtime() - elapsedRealtime;
                    NetworkUtil.logSlowRequest(elapsed, entries, array, statusCode);
                    // Statuses outside 200 to 299 become an IOException so the catch below
                    // classifies them. At that point both response and array are set.
                    if (statusCode < 200 || statusCode > 299) {
                        throw new IOException();
                    }
                    return new HttpResponseData(statusCode, array, false, SystemClock.elapsedRealtime() - elapsedRealtime, responseHeaders);
                } catch (IOException e) {
                    ex = e;
                }

                RetryInfo retryInfo;
                // Classifies the failure. A socket timeout is retried as "socket", a bad URL fails
                // at once, and no response at all fails at once as a client failure. A response
                // whose body could not be read is retried as "network".
                if (ex instanceof SocketTimeoutException) {
                    retryInfo = new RetryInfo("socket", new NetworkFailure());
                }
                else {
                    if (ex instanceof MalformedURLException) {
                        throw new RuntimeException("Bad URL " + entries.url, ex);
                    }
                    if (response == null) {
                        throw new ClientFailure(ex);
                    }
                    final int failedStatus = response.statusCode;
                    com.android.volley.VolleyLog.d("Unexpected response code %d for %s", failedStatus, entries.url);
                    if (array != null) {
                        final List failedHeaders = response.getHeaders();
                        SystemClock.elapsedRealtime();
                        if (failedHeaders != null) {
                            if (failedHeaders.isEmpty()) {
                                Collections.emptyMap();
                            }
                            else {
                                final TreeMap<String, Object> treeMap = new TreeMap<String, Object>(String.CASE_INSENSITIVE_ORDER);
                                final Iterator<HeaderEntry> iterator = failedHeaders.iterator();
                                while (iterator.hasNext()) {
                                    final HeaderEntry headerEntry = iterator.next();
                                    treeMap.put(headerEntry.name, headerEntry.value);
                                }
                            }
                        }
                        if (failedHeaders != null) {
                            Collections.unmodifiableList((List<?>)failedHeaders);
                        }
                        // When a body was read, 401 and 403 are retried as "auth". Other 4xx
                        // statuses fail at once as client failures, and any other status, such as
                        // 500, fails at once as a network failure.
                        if (failedStatus != 401 && failedStatus != 403) {
                            if (failedStatus >= 400 && failedStatus <= 499) {
                                throw new ClientFailure();
                            }
                            throw new NetworkFailure(0);
                        }
                        retryInfo = new RetryInfo("auth", new AuthFailure());
                    }
                    else {
                        retryInfo = new RetryInfo("network", new NetworkFailure());
                    }
                }

                // Retry state lives on the request, so counts and timeouts carry across attempts.
                // Each retry doubles the timeout, so 2500 ms becomes 5000. Once the incremented
                // count exceeds maxRetries, the stored error is thrown; with maxRetries 1, the
                // first failure retries and the second gives up. Markers log the timeout from
                // before doubling.
                final RetryState retryState = entries.retryState;
                final int timeoutMs = retryState.timeoutMs;
                try {
                    final RequestFailure error = (RequestFailure) retryInfo.error;
                    int retryCount = ++retryState.retryCount;
                    retryState.timeoutMs = (int)(timeoutMs * 1.0f) + timeoutMs;
                    if (retryCount > retryState.maxRetries) {
                        throw error;
                    }
                } catch (RequestFailure failure) {
                    entries.addMarker(String.format("%s-timeout-giveup [timeout=%s]", retryInfo.reason, timeoutMs));
                    throw failure;
                }
                entries.addMarker(String.format("%s-retry [timeout=%s]", retryInfo.reason, timeoutMs));
            }
        } catch (Throwable t) {
            // Failures thrown above, including checked ones, leave the method unchanged through
            // rethrowUnchecked.
            throw rethrowUnchecked(t);
        }
    }

    public final ConsentParams buildConsentRequest(final Activity activity, ConsentInput consentInput) throws ConsentSdkException {
        ConsentSettings debugSettings = consentInput.debugSettings;
        // When the input carries no debug settings, defaults are created from the application.
        // Only testDevice and geography are read from them below.
        if (debugSettings == null) {
            debugSettings = new com.velvovik.internal.consent.ConsentFlow((Application)this.items).createResult();
        }
        final ConsentParams consentParams = new ConsentParams();
        String appId = consentInput.applicationId;
        // An empty application ID falls back to the manifest meta-data entry. If the package
        // lookup fails, or the entry is absent or empty, the request fails with error code 3.
        if (TextUtils.isEmpty(appId)) {
            BaseBundle metaData = null;
            try {
                metaData = ((Application)this.items).getPackageManager().getApplicationInfo(((Application)this.items).getPackageName(), PackageManager.GET_META_DATA).metaData;
            }
            catch (PackageManager.NameNotFoundException ex) {}
            if (metaData != null) {
                appId = metaData.getString("com.google.android.gms.ads.APPLICATION_ID");
            }
            if (TextUtils.isEmpty(appId)) {
                throw new ConsentSdkException(3, "The UMP SDK requires a valid application ID in your AndroidManifest.xml through a com.google.android.gms.ads.APPLICATION_ID meta-data tag.\nExample AndroidManifest:\n    <meta-data\n        android:name=\"com.google.android.gms.ads.APPLICATION_ID\"\n        android:value=\"ca-app-pub-0000000000000000~0000000000\">");
            }
        }
        consentParams.applicationId = appId;
        // The advertising ID is looked up only for users not marked under the age of consent. The
        // advertising ID client blocks and throws IllegalStateException on the main thread, so
        // this path must run off it. I/O and Play services errors just leave the ID unset.
        if (!consentInput.underAgeOfConsent) {
            final AdIdProvider adIdProvider = (AdIdProvider)this.primary;
            String id = null;
            try {
                id = AdvertisingIdClient.getAdvertisingIdInfo(adIdProvider.context).getId();
            } catch (IOException | com.google.android.gms.common.GooglePlayServicesNotAvailableException | com.google.android.gms.common.GooglePlayServicesRepairableException e) {}
            if (id != null) {
                consentParams.advertisingId = id;
            }
        }
        // Debug options exist only for test devices. Geography 1 adds the EEA override, 2 adds the
        // non-EEA override, any other value adds neither, and the preview flag is always added
        // after. Other devices get an immutable empty list.
        final List<ConsentDebugSetting> options = debugSettings.testDevice ? new ArrayList<ConsentDebugSetting>() : Collections.emptyList();
        if (debugSettings.testDevice) {
            final int geography = debugSettings.geography;
            if (geography != 1) {
                if (geography == 2) {
                    options.add(ConsentDebugSetting.GEO_OVERRIDE_NON_EEA);
                }
            }
            else {
                options.add(ConsentDebugSetting.GEO_OVERRIDE_EEA);
            }
            options.add(ConsentDebugSetting.PREVIEWING_DEBUG_MESSAGES);
        }
        consentParams.debugOptions = options;
        // secondary must hold the preferences holder whose stored values go with the request.
        consentParams.storedValues = ((PrefsHolder)this.secondary).getStoredValues();
        consentParams.underAgeOfConsent = consentInput.underAgeOfConsent;
        final int apiLevel = Build.VERSION.SDK_INT;
        consentParams.languageTag = Locale.getDefault().toLanguageTag();
        final com.velvovik.adapters.promo.ConsentDeviceInfo deviceInfo = new com.velvovik.adapters.promo.ConsentDeviceInfo();
        deviceInfo.apiLevel = apiLevel;
        deviceInfo.model = Build.MODEL;
        deviceInfo.platform = 2;
        consentParams.deviceInfo = deviceInfo;
        // Screen size in dp and the density are taken from the application's resources, not from
        // the activity.
        final Configuration configuration = ((Application)this.items).getResources().getConfiguration();
        ((Application)this.items).getResources().getConfiguration();
        final ScreenInfo screenInfo = new ScreenInfo(3);
        screenInfo.widthDp = configuration.screenWidthDp;
        screenInfo.heightDp = configuration.screenHeightDp;
        screenInfo.density = (double) ((Application)this.items).getResources().getDisplayMetrics().density;
        final List emptyList = Collections.emptyList();
        List cutouts = emptyList;
        // Cutouts are read only on API 28 and later, and only through a non-null activity whose
        // decor view has root insets. getRootWindowInsets returns null while the view is detached,
        // and any null along the chain leaves an empty list. Null bounding rects are skipped.
        if (apiLevel >= Build.VERSION_CODES.P) {
            Window window = null;
            if (activity == null) {
                window = null;
            }
            else {
                window = activity.getWindow();
            }
            View rootView = null;
            if (window == null) {
                rootView = null;
            }
            else {
                rootView = window.getDecorView();
            }
            WindowInsets rootWindowInsets = null;
            if (rootView == null) {
                rootWindowInsets = null;
            }
            else {
                rootWindowInsets = rootView.getRootWindowInsets();
            }
            DisplayCutout cutout = null;
            if (rootWindowInsets == null) {
                cutout = null;
            }
            else {
                cutout = rootWindowInsets.getDisplayCutout();
            }
            if (cutout == null) {
                cutouts = emptyList;
            }
            else {
                NullChecks.require(cutout);
                final ArrayList list = new ArrayList<CutoutRect>();
                for (final Rect next : cutout.getBoundingRects()) {
                    CutoutRect cutoutRect;
                    if (next == null) {
                        cutoutRect = null;
                    }
                    else {
                        cutoutRect = new CutoutRect();
                        cutoutRect.left = next.left;
                        cutoutRect.right = next.right;
                        cutoutRect.top = next.top;
                        cutoutRect.bottom = next.bottom;
                    }
                    if (cutoutRect != null) {
                        list.add(cutoutRect);
                    }
                }
                cutouts = list;
            }
        }
        screenInfo.cutouts = cutouts;
        consentParams.screenInfo = screenInfo;
        PackageInfo packageInfo;
        // If the package cannot be found, the version stays null; the label is still looked up
        // below.
        try {
            PackageManager packageManager = ((Application)this.items).getPackageManager();
            packageInfo = packageManager.getPackageInfo(((Application)this.items).getPackageName(), 0);
        }
        catch (PackageManager.NameNotFoundException ex2) {
            packageInfo = null;
        }
        // A type 7 instance used as a plain record. items holds the package name, primary the
        // label text, and secondary the version code as a decimal string. The code comes from
        // getLongVersionCode on API 28 and later, and from the int versionCode before that.
        final AdsRuntime appInfo = new AdsRuntime(7);
        appInfo.items = ((Application)this.items).getPackageName();
        final CharSequence applicationLabel = ((Application)this.items).getPackageManager().getApplicationLabel(((Application)this.items).getApplicationInfo());
        appInfo.primary = (applicationLabel == null) ? null : applicationLabel.toString();
        if (packageInfo != null) {
            appInfo.secondary = Long.toString((Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) ? packageInfo.getLongVersionCode() : packageInfo.versionCode);
        }
        consentParams.appInfo = appInfo;
        final SdkInfo sdkInfo = new SdkInfo();
        sdkInfo.version = "2.1.0";
        consentParams.sdkInfo = sdkInfo;
        return consentParams;
    }

    public AdsRuntime(NetworkHelper networkHelper, CallbackState callbackState) {
        // Countdown role with primary left null, so putResult skips the adapter map for instances
        // built here.
        this(networkHelper, null, callbackState, 15);
    }

    public AdsRuntime(RequestExecutor source, ByteBufferPool config) {
        // The executor is stored in both primary and items. performWithRetry calls it through
        // primary and takes its buffer pool from secondary.
        type = 2;
        this.primary = source;
        this.items = source;
        this.secondary = config;
    }

    public AdsRuntime(RequestExecutor elementProvider) {
        this(elementProvider, new ByteBufferPool());
    }

    public AdsRuntime(ValueSnapshot instance) {
        // primary keeps the given snapshot and secondary holds a separate clone of it, so changing
        // one leaves the other intact; items starts empty.
        type = 10;
        this.primary = instance;
        this.secondary = instance.clone();
        this.items = new ArrayList();
    }

    public AdsRuntime(String name, DataSource source, DataCallback callback) {
        type = 4;
        secondary = name;
        items = source;
        primary = callback;
    }

    public AdsRuntime(List listenerInfos) {
        // Builds two lists parallel to listenerInfos. Index i of items holds the object made by
        // entry i's source factory, and index i of primary the one made by its target factory.
        // secondary keeps the original list, and an empty input gives two empty lists.
        type = 0;
        secondary = listenerInfos;
        items = new ArrayList(listenerInfos.size());
        primary = new ArrayList(listenerInfos.size());
        for (int i = 0; i < listenerInfos.size(); ++i) {
            ((List)this.items).add(((ListenerInfo) listenerInfos.get(i)).source.create());
            ((List)primary).add(((ListenerInfo) listenerInfos.get(i)).target.create());
        }
    }

    public AdsRuntime(Context context, String entries, String field) {
        // Keeps the application context rather than the caller's, so an activity passed in is not
        // retained. entries is the URL that fetchUrl requests. field is only checked for null, and
        // null turns file caching off in parseResponse.
        type = 1;
        items = context.getApplicationContext();
        primary = entries;
        if (field == null) {
            secondary = null;
        } else {
            secondary = new FileCacheStore((Context) items, 0);
        }
    }
}
