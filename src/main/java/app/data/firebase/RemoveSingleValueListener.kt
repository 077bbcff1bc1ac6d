/*
 * Invoking this detaches the given single-value listener from its query, which stops further sends
 * to its channel.
 */
package app.data.firebase

import com.google.firebase.database.Query
import kotlin.jvm.functions.Function0

class RemoveSingleValueListener(
    private val reference: Query,
    private val postListener: SingleValueEventListener<*>
) : Function0<Unit> {
    override fun invoke() {
        reference.removeEventListener(postListener)
    }
}
