/*
 * Handles each combined result array. When every entry is a success, it saves the first two
 * payloads and then forwards source downstream; anything else sends one failure taken from the
 * non-null entries.
 */
package app.data.firebase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ResultCombineCollector(
    private val saveCallResult: suspend (Any?, Any?) -> Unit,
    private val downstream: FlowCollector<Any?>,
    private val source: Flow<Any?>
) : FlowCollector<Array<Resource<*>?>> {
    override suspend fun emit(value: Array<Resource<*>?>) {
        if (value.all { it is Resource.Success<*> }) {
            // Reads indexes 0 and 1, so the array must hold at least two entries.
            saveCallResult((value[0] as Resource.Success<*>).data, (value[1] as Resource.Success<*>).data)
            // Suspends until source completes, which holds up the next combined array.
            downstream.emitAll(source)
        } else {
            downstream.emit(getFirstResultFailure<Any?>(*value.filterNotNull().toTypedArray()))
        }
    }
}
