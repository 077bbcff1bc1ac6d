/*
 * Passes each combined array to the collector unchanged, so every update of the three latest
 * results is emitted.
 */
package app.data.firebase

import kotlinx.coroutines.flow.FlowCollector

class TripleResultCombineTransform : suspend (FlowCollector<Array<Resource<*>?>>, Array<Resource<*>?>) -> Unit {
  override suspend operator fun invoke(collector: FlowCollector<Array<Resource<*>?>>, results: Array<Resource<*>?>) {
    collector.emit(results)
  }
}
