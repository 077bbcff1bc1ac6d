/*
 * Forwards every resource to the downstream collector as is, without wrapping or filtering it.
 */
package app.data.firebase

import kotlinx.coroutines.flow.FlowCollector

class ResultMappingCollector(
    private val downstream: FlowCollector<Resource<*>>
) : FlowCollector<Resource<*>> {
    override suspend fun emit(value: Resource<*>) {
        downstream.emit(value)
    }
}
