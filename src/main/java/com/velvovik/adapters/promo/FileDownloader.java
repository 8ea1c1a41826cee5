/*
 * Downloads a URL into a cache file on a background Runnable, resuming partial files with HTTP
 * range requests and reporting the outcome through postResult. run creates the parent directory,
 * then loops: it reads the current file length and the sidecar ".casMeta" map, returns early when
 * that map marks the file complete, builds the request with addResumeHeaders, and classifies the
 * response with needsFullRestart. A good response is streamed into the file, gunzipped by
 * unwrapGzipBody when needed. The sidecar is deleted while writing and rewritten with "Complete"
 * set to "1" only after the last byte is flushed. The postResult codes used are 1 for success, 2
 * for no connection and -1 for failure.
 */
package com.velvovik.adapters.promo;

import java.io.File;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.List;

import app.core.ModeProvider;
import app.core.ResultTask;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.velvovik.internal.services.SdkConfig;
import com.velvovik.sdk.base.AdExecutors;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;
import okhttp3.internal.http.RealResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.GzipSource;
import okio.Okio;
import okio.Sink;

public final class FileDownloader implements Runnable {
    public final String url;
    public final File cacheFile;
    public final PromoCache target;
    public final DownloadLogger logger;

    public boolean cancelled;

    public FileDownloader(String url, File cacheFile, PromoCache target, DownloadLogger logger) {
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(logger, "logger");
        this.url = url;
        this.cacheFile = cacheFile;
        this.target = target;
        this.logger = logger;
    }

    /**
     * Keeps only the validator and encoding headers that later resume requests read, and writes
     * them to the sidecar beside cacheFile; a header the response lacks is put into the map as
     * null.
     */
    public final HashMap<String, String> saveResponseHeaders(Headers headerFields) {
        HashMap<String, String> headers = new HashMap<>();
        headers.put("ETag", headerFields.get("ETag"));
        headers.put("Last-Modified", headerFields.get("Last-Modified"));
        headers.put("Content-Encoding", headerFields.get("Content-Encoding"));
        headers.put("Accept-Ranges", headerFields.get("Accept-Ranges"));
        ModeProvider.writeMap(new File(cacheFile.getPath() + ".casMeta"), headers);
        return headers;
    }

    /**
     * The second ResultTask argument is 1 at every call here, and this downloader is passed along
     * with it; only the code and message differ between outcomes.
     */
    public final void postResult(int code, String message) {
        AdExecutors.postBackground(new ResultTask(code, 1, this, message));
    }

    @Override
    public void run() {
        String url = this.url;
        File cacheFile = this.cacheFile;
        logger.log("Download > Init " + url + "\nto: " + cacheFile);

        // Only an exception ends the run here with -1, before any network use; the boolean result
        // of mkdirs is not checked.
        try {
            File parentFile = cacheFile.getParentFile();
            if (parentFile != null) parentFile.mkdirs();
        } catch (Throwable e) {
            logger.logError("Create cache: " + url + " failed: " + e);
            postResult(-1, "Create cache" + e.getLocalizedMessage());
            return;
        }

        File casMetaFile = new File(cacheFile.getPath() + ".casMeta");
        // Shared by the wrong-response path and the socket-timeout path, so together they allow at
        // most five extra attempts before the error is reported.
        int retryCount = 0;

        // Each pass is one HTTP attempt. A pass that neither returns nor throws (a restart after
        // deleting the partial file), or a caught timeout, loops back, and the finally block
        // releases that pass's resources first.
        while (true) {
            Call call = null;
            Response response = null;
            BufferedSink output = null;
            BufferedSource from = null;

            try {
                // Without a connection the download is reported with state 2
                if (!SdkConfig.network.isConnected()) {
                    postResult(2, null);
                    return;
                }
                OkHttpClient client = PromoUtils.getHttpClient();
                // The existing file length is the resume offset; for example, a 4096-byte partial
                // file yields a request header Range: bytes=4096-.
                long currentOffset = cacheFile.exists() ? cacheFile.length() : 0L;
                HashMap<String, String> headers = ModeProvider.readMap(casMetaFile);

                // A non-empty file counts as finished only when the sidecar carries Complete=1,
                // which is written only after the final flush.
                if (currentOffset > 0L && Intrinsics.areEqual(headers.get("Complete"), "1")) {
                    logger.log("Download > Using cache dispatch existing file");
                    postResult(1, "");
                    return;
                }

                logger.log("Download > Connect begin");
                Request.Builder builder = new Request.Builder().url(url);
                Intrinsics.checkNotNullExpressionValue(builder, "requestBuilder");
                addResumeHeaders(currentOffset, builder, headers);
                call = client.newCall(builder.build());

                response = call.execute();
                int code = response.code();
                logger.log("Download > Connect done with code: " + code + ", Start download from bytes: " + currentOffset);

                // A 404 is final and is not retried.
                if (code == 404) {
                    postResult(-1, "Not Found content");
                    return;
                } else if (needsFullRestart(currentOffset, code, response)) {
                    if (retryCount < 5) {
                        retryCount++;
                        logger.logError("Download > Wrong response retry download #" + retryCount);
                        cacheFile.delete();
                        casMetaFile.delete();
                    } else {
                        throw new PromoException("Wrong response Code: " + code, 0);
                    }
                } else if (response.isSuccessful()) {
                    // A 200 (or any other non-206 success) carries the whole body, so the partial
                    // file is dropped and writing restarts at offset 0; for example, a 4096-byte
                    // file answered with 200 is rewritten rather than appended to.
                    if (code != 206) {
                        cacheFile.delete();
                        currentOffset = 0L;
                    }
                    // Removing the sidecar before writing clears any earlier Complete marker, so
                    // an interrupted transfer is not taken for a finished file on the next run.
                    casMetaFile.delete();
                    Headers responseHeaders = response.headers();
                    String contentEncoding = responseHeaders.get("Content-Encoding");

                    // Only gzip, identity, or no header at all is accepted; any other encoding
                    // deletes both files and fails through the catch block.
                    if (contentEncoding != null && !StringsKt.equals("gzip", contentEncoding, true) && !StringsKt.equals("identity", contentEncoding, true)) {
                        cacheFile.delete();
                        casMetaFile.delete();
                        throw new IOException("Unknown Content Encoding: " + contentEncoding);
                    }

                    // Headers are saved before the body so that a later resume can send If-Range
                    // and check Accept-Ranges even if this transfer breaks off.
                    HashMap<String, String> meta = saveResponseHeaders(responseHeaders);
                    if (!HttpHeaders.hasBody(response))
                        throw new IOException("Response body is null");

                    ResponseBody body = unwrapGzipBody(response);
                    from = body.source();
                    logger.log("Download > final offset = " + currentOffset);

                    // Offset 0 truncates the file; a positive offset means a 206 already confirmed
                    // to continue at that byte, so the bytes are appended.
                    Sink sink = currentOffset == 0L ? Okio.sink(cacheFile) : Okio.appendingSink(cacheFile);
                    output = Okio.buffer(sink);
                    Buffer buffer = output.buffer();

                    // Reads at most 2048 bytes per step straight into the sink's buffer and emits
                    // them to disk; whether the file exists is checked on every chunk, so a cache
                    // removed mid-download aborts the transfer.
                    while (true) {
                        long bytesRead = from.read(buffer, 2048L);
                        if (bytesRead != -1L) {
                            if (cacheFile.exists()) {
                                output.emit();
                                currentOffset += bytesRead;
                            } else {
                                throw new PromoException("Cache file removed", 0);
                            }
                        } else {
                            output.flush();
                            logger.log("Download > Complete " + currentOffset + " byte " + url);
                            // Complete is added to the header map saved earlier and the whole map
                            // is rewritten, which is what lets a later run take the cached-file
                            // shortcut.
                            meta.put("Complete", "1");
                            ModeProvider.writeMap(casMetaFile, meta);
                            postResult(1, "");
                            break;
                        }
                    }
                    return;
                } else {
                    throw new PromoException("Response not Successful Code: " + code, 0);
                }
            } catch (Throwable e) {
                // Timeouts retry in place. Other failures are reported, with an IOException while
                // offline mapped to the no-connection code 2 instead of -1.
                if (e instanceof SocketTimeoutException && retryCount < 5) {
                    retryCount++;
                    logger.logError("Download > SocketTimeoutException retry download #" + retryCount);
                } else {
                    if (e instanceof IOException) {
                        if (!SdkConfig.network.isConnected()) {
                            postResult(2, null);
                            return;
                        }
                    }
                    logger.logError("Download > " + e.getClass().getName() + " " + e.getLocalizedMessage());
                    postResult(-1, e.getLocalizedMessage());
                    return;
                }
            } finally {
                // Runs after every pass, retries included; each release is guarded on its own so
                // one failing close does not skip the rest.
                if (response != null) {
                    try {
                        ResponseBody body = response.body();
                        if (body != null) body.close();
                    } catch (Throwable ignored) {
                    }
                }
                if (call != null) {
                    try {
                        call.cancel();
                    } catch (Throwable ignored) {
                    }
                }
                if (output != null) {
                    try {
                        output.close();
                    } catch (Throwable ignored) {
                    }
                }
                if (from != null) {
                    try {
                        from.close();
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
    }

    /**
     * Wraps a gzip body in a GzipSource so the file receives decompressed bytes; the length is
     * given as -1 because the decoded size is unknown. Otherwise the raw body is returned, and a
     * null body fails the not-null check.
     */
    public static ResponseBody unwrapGzipBody(Response response) {
        if (StringsKt.equals("gzip", response.header("Content-Encoding"), true) && HttpHeaders.hasBody(response) && response.body() != null) {
            ResponseBody body = response.body();
            if (body != null) {
                BufferedSource source = body.source();
                GzipSource gzipSource = new GzipSource(source);
                String mediaType = response.header("Content-Type");
                return new RealResponseBody(mediaType, -1L, Okio.buffer(gzipSource));
            }
        }
        ResponseBody body = response.body();
        Intrinsics.checkNotNull(body);
        return body;
    }

    // True when a partial response does not continue at the given offset, or the range was rejected (416)
    public static boolean needsFullRestart(long offset, int code, Response response) {
        if (code == 206) {
            String contentRangeValue = response.headers().get("Content-Range");
            if (contentRangeValue == null || contentRangeValue.length() == 0) {
                return true;
            }

            // Parses a value such as "bytes 4096-9999/10000": splitting on a space gives the unit
            // and "4096-9999/10000", then splitting on "/" and "-" gives the start, 4096. With an
            // offset of 4096 the method returns false. A start of 0, a unit other than bytes, or a
            // start that cannot be parsed (left at -1) returns true.
            String str = StringsKt.trim(contentRangeValue).toString();
            List<String> parts = StringsKt.split(str, new String[]{" "}, false, 0);
            if (parts.size() >= 2) {
                String unit = parts.isEmpty() ? null : parts.get(0);
                long rangeStart = -1L;
                if (parts.size() > 1 && StringsKt.split(parts.get(1), new String[]{"/"}, false, 0).size() == 2) {
                    List<String> ranges = StringsKt.split(parts.get(1), new String[]{"/"}, false, 0);
                    List<String> startEnd = StringsKt.split(ranges.get(0), new String[]{"-"}, false, 0);
                    if (startEnd.size() == 2) {
                        try {
                            rangeStart = Long.parseLong(startEnd.get(0));
                        } catch (Throwable ignored) {
                        }
                        try {
                            Long.parseLong(startEnd.get(1));
                        } catch (Throwable ignored) {
                        }
                    }
                    if (ranges.size() == 2) {
                        try {
                            Long.parseLong(ranges.get(1));
                        } catch (Throwable ignored) {
                        }
                    }
                }
                if (response.code() != 206 || !StringsKt.equals("bytes", unit, true) || rangeStart < 0L || offset != rangeStart) {
                    return true;
                }
            } else {
                return true;
            }
        }
        // For codes other than 206, a restart is needed only for 416, where the server refuses the
        // requested range.
        return code == 416;
    }

    /**
     * Always asks for an uncompressed body, so byte offsets in the file match offsets on the
     * server. Range and If-Range are added only when a cache file exists, the stored Accept-Ranges
     * is absent or bytes, and the stored encoding is absent or identity.
     */
    public final void addResumeHeaders(long offset, Request.Builder builder, HashMap<String, String> meta) {
        builder.addHeader("Accept-Encoding", "identity");
        if (!cacheFile.exists()) return;

        String acceptRanges = meta.get("Accept-Ranges");
        if (acceptRanges != null && !StringsKt.equals("bytes", acceptRanges, true)) return;

        String contentEncoding = meta.get("Content-Encoding");
        if (contentEncoding != null && !StringsKt.equals("identity", contentEncoding, true)) return;

        if (offset > 0L) {
            builder.addHeader("Range", "bytes=" + offset + "-");
        }
        // If-Range uses the ETag and falls back to Last-Modified; with neither, any Range header
        // added above is sent on its own.
        String etag = meta.get("ETag");
        if (etag == null || etag.length() == 0) {
            etag = meta.get("Last-Modified");
            if (etag == null || etag.length() == 0) return;
        }
        builder.addHeader("If-Range", etag);
    }
}
