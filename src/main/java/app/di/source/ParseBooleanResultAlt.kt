/*
 * Turns a snapshot into Resource<Boolean> by round-tripping snapshot.value through GsonUtils JSON;
 * every path returns Success, never Error.
 */
package app.di.source

import com.google.firebase.database.DataSnapshot
import app.data.firebase.Resource
import co.zalrirex.stream.GsonUtils

object ParseBooleanResultAlt : (DataSnapshot) -> Resource<Boolean> {
    override fun invoke(snapshot: DataSnapshot): Resource<Boolean> {
        val result = GsonUtils.deserialize(
            GsonUtils.serialize(snapshot.value), Boolean::class.java
        )
        return Resource.Success(result)
    }
}
