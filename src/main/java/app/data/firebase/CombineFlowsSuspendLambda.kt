/*
 * Suspend function-type implementation taking a collector and an array; invoke suspends until the
 * collector's emit returns.
 */
package app.data.firebase

import kotlinx.coroutines.flow.FlowCollector

// Emits the combined array of resources unchanged.
class CombineFlowsSuspendLambda<T>(
) : suspend (FlowCollector<Array<Resource<T>>>, Array<Resource<T>>) -> Unit {

    override suspend operator fun invoke(collector: FlowCollector<Array<Resource<T>>>, resources: Array<Resource<T>>) {
        return collector.emit(resources)
    }
}
