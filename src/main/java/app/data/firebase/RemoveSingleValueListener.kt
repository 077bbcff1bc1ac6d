package app.data.firebase

import j.l.c.y.p_2
import kotlin.jvm.functions.Function0

/**
 * Holds both values so removal can be passed around as a no-arg callback; each call forwards
 * postListener to reference.D.
 */
class RemoveSingleValueListener(
    private val reference: p_2,
    private val postListener: SingleValueEventListener<*>
) : Function0<Unit> {
    override fun invoke() {
        reference.D(postListener)
    }
}
