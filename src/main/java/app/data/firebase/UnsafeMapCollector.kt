/*
 * Flow that wraps each upstream value in Resource.Success; each collect call collects the upstream
 * anew through a fresh MapFlowCollector.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
package app.data.firebase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnsafeMapCollector<T> constructor(
    private val upstream: Flow<T>
) : Flow<Resource<T>> {

    override suspend fun collect(
        collector: FlowCollector<Resource<T>>
    ) {
        val mappingCollector = MapFlowCollector(collector)
        return upstream.collect(mappingCollector)
    }

}
