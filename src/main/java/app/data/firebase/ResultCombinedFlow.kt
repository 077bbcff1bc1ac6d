// combineInternal is internal to kotlinx.coroutines
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.data.firebase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

/**
 * Combines the source flows so that, once each one has emitted, every new emission yields an array
 * of the latest result from each flow, in flowArray order.
 */
class ResultCombinedFlow(
    private val flowArray: Array<Flow<Resource<*>?>>
) : Flow<Array<Resource<*>?>> {
    override suspend fun collect(collector: FlowCollector<Array<Resource<*>?>>) {
        collector.combineInternal(
            flowArray,
            ResultArrayFactory(flowArray),
            ResultCombineTransform()
        )
    }
}
