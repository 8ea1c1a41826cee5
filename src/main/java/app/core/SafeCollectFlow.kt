/*
 * Runs transform on a context-bound wrapper of the collector, releases the wrapper even if
 * transform throws, then passes upstream straight to the original collector.
 */
package app.core

internal class SafeCollectFlow<T>(
    @JvmField val transform: suspend FlowSink<T>.() -> Unit,
    @JvmField val upstream: SourceFlow<T>
) : SourceFlow<T> {
    override suspend fun collect(collector: FlowSink<T>) {
        val safeCollector = SafeFlowCollector(collector, kotlin.coroutines.coroutineContext)
        try {
            transform.invoke(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
        upstream.collect(collector)
    }
}
