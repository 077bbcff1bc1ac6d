/*
 * Collector adapter that wraps every upstream value in Resource.Success before passing it
 * downstream.
 */
package app.data.firebase

import kotlinx.coroutines.flow.FlowCollector

class MapFlowCollector<T>(
    private val downstream: FlowCollector<Resource<T>>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        return downstream.emit(Resource.Success(value))
    }

}
