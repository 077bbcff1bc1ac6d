/*
 * Creates Resource arrays whose length matches the given flow array.
 */
package app.data.firebase

import kotlin.jvm.functions.Function0
import kotlinx.coroutines.flow.Flow

class FlowArrayFactory<T>(
    private val flowArray: Array<out Flow<T>>
) : Function0<Array<Resource<T>?>> {
    override fun invoke(): Array<Resource<T>?> {
        // Each call allocates anew: three flows give [null, null, null].
        return arrayOfNulls<Resource<T>>(flowArray.size)
    }
}
