// Stand-in for a Google Mobile Ads internal: an RTB adapter load step (zzekf)
package app.core;

public interface AdapterLoadStep {
    Object loadAd(ExecutionSource source, ExecutionSink sink, ExecutionOptions options) throws LoadFailure, AdapterException;
    void startLoad(ExecutionSource source, ExecutionSink sink, ExecutionOptions options) throws AdapterException;
}
