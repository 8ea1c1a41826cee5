// Stands in for the kotlinx.coroutines internals the app.core flow and job fragments use (handing on to public kotlinx types).
package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

typealias FlowSink<T> = FlowCollector<T>
typealias SourceFlow<T> = Flow<T>
typealias EmptyContext = kotlin.coroutines.EmptyCoroutineContext

interface IncompleteState {
    val list: HandlerList?
    val isActive: Boolean
}

interface ProducerChannel<T> {
    fun isClosedForSend(): Boolean
}

open class ChannelFlowBase<T>(
    @JvmField val block: suspend ProducerChannel<T>.() -> Unit,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: Int
) {
    open suspend fun produce(scope: ProducerChannel<T>) {
        block(scope)
    }
}

/**
 * Forwards emit without checks. kotlinx's SafeCollector throws when emission comes from a
 * different coroutine context.
 */
class SafeFlowCollector<T>(@JvmField val collector: FlowCollector<T>, collectContext: CoroutineContext) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(value)

    fun releaseIntercepted() {}
}

suspend fun FlowCollector<Any?>.emitAbort(value: Any?) {
    emit(value)
    throw FlowAbortException(this)
}

val Any.hexAddress: String
    get() = Integer.toHexString(System.identityHashCode(this))
