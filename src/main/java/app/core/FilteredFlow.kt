/*
 * Limits an upstream flow to a fixed number of values, here 1. Each collect builds a fresh counter
 * and LimitedCollector, so separate collections never share a count. A FlowAbortException owned by
 * this collector ends collection normally.
 */
package app.core

import com.unity3d.ads.adplayer.`WebViewAdPlayer$special$$inlined$filter$6`
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilteredFlow(upstream: `WebViewAdPlayer$special$$inlined$filter$6`) : Flow<Any?> {
    @JvmField
    val upstream: Flow<Any?> = upstream

    @JvmField
    val limit: Int = 1

    override suspend fun collect(collector: FlowCollector<Any?>) {
        val counter = IntCounter()
        try {
            upstream.collect(LimitedCollector(counter, limit, collector))
        } catch (ex: FlowAbortException) {
            // an abort raised for another collector is passed on
            if (ex.owner !== collector) throw ex
        }
    }

}
