/*
 * Holds the inputs of one ad request. One constructor carries the server config, the response
 * JSON, the ad unit id and the trace. The other leaves those three null and sets only the mutable
 * source and sink.
 */
package app.core;

import org.json.JSONObject;

public final class AdRequestContext {
    public final ServerConfig adConfig;
    public final JSONObject response;
    public final String adUnitId;
    public final RequestTrace signals;

    public AdRequestContext(ServerConfig adConfig, JSONObject response, String adUnitId, RequestTrace signals) {
        this.adConfig = adConfig;
        this.response = response;
        this.adUnitId = adUnitId;
        this.signals = signals;
    }

    public ExecutionSource source;
    public ExecutionSink sink;

    public AdRequestContext(ExecutionSource source, ExecutionSink sink, String adUnitId) {
        this(null, null, adUnitId, null);
        this.source = source;
        this.sink = sink;
    }
}
