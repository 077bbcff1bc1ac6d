/*
 * Wraps every value, null included, in Resource.Success before passing it downstream.
 */
package app.data.firebase

import kotlinx.coroutines.flow.FlowCollector

class TripleResultMappingCollector(
  private val downstream: FlowCollector<Resource<*>>
) : FlowCollector<Any?> {
  override suspend fun emit(value: Any?) {
    downstream.emit(Resource.Success(value))
  }
}
