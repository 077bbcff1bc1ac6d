/*
 * Supplies a fresh all-null array with one slot per combined flow, which the combiner fills with
 * latest results.
 */
package app.data.firebase

import kotlinx.coroutines.flow.Flow
import kotlin.jvm.functions.Function0

class TripleResultArrayFactory(private val flowArray: Array<Flow<Resource<*>?>>) : Function0<Array<Resource<*>?>> {
  override fun invoke(): Array<Resource<*>?> = arrayOfNulls(flowArray.size)
}
