/*
 * Flow that collects its upstream through a TripleResultMappingCollector wrapping the given
 * collector; nothing runs until collect is called.
 */
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
package app.data.firebase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UnsafeTransformCollector<T> constructor(
    private val upstream: Flow<T>
) : Flow<Resource<*>> {

    override suspend fun collect(collector: FlowCollector<Resource<*>>) {
        upstream.collect(TripleResultMappingCollector(collector))
    }
}
