/*
 * Re-exposes upstream as a separate Flow, routing every item through ResultMappingCollector, which
 * forwards it unchanged.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
package app.data.firebase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResultMappedFlow(
    private val upstream: Flow<Resource<*>>
) : Flow<Resource<*>> {
    override suspend fun collect(collector: FlowCollector<Resource<*>>) {
        upstream.collect(ResultMappingCollector(collector))
    }
}
