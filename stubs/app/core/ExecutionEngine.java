// Stand-in for a Google Mobile Ads internal: the adapter load engine (zzfbk)
package app.core;

public interface ExecutionEngine {
    Object runForResult(ExecutionSource source, ExecutionSink sink, ExecutionOptions options) throws TaskResultException, TaskException;
    void run(ExecutionSource source, ExecutionSink sink, ExecutionOptions options) throws TaskException;
}
