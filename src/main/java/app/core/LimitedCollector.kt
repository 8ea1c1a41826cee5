package app.core

import kotlinx.coroutines.flow.FlowCollector

class LimitedCollector(
    @JvmField val counter: IntCounter,
    @JvmField val limit: Int,
    @JvmField val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // the value that reaches the limit goes through emitAbort
        if (++counter.count >= limit) {
            downstream.emitAbort(value)
        } else {
            downstream.emit(value)
        }
    }
}
