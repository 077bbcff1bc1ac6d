package app.data.firebase

import j.l.c.y.f_2
import kotlin.jvm.functions.Function0

/**
 * Holds both values so removal can be passed around as a no-arg callback; each call forwards
 * postListener to reference.D.
 */
class RemoveValueListener(
    private val reference: f_2,
    private val postListener: ValueEventFlowListener<*>
) : Function0<Unit> {
    override fun invoke() {
        reference.D(postListener)
    }
}
