/*
 * Invoking this detaches the value listener from its database reference, after which database
 * changes no longer reach its channel.
 */
package app.data.firebase

import com.google.firebase.database.DatabaseReference
import kotlin.jvm.functions.Function0

class RemoveValueListener(
    private val reference: DatabaseReference,
    private val postListener: ValueEventFlowListener<*>
) : Function0<Unit> {
    override fun invoke() {
        reference.removeEventListener(postListener)
    }
}
