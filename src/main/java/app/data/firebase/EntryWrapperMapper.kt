/*
 * Wraps each value, nullable T included, in Resource.Success without checks.
 */
package app.data.firebase

import androidx.arch.core.util.Function

class EntryWrapperMapper<T> : Function<T, Resource<T>> {

    override fun apply(t: T): Resource<T> {
        return Resource.Success(t)
    }

}
