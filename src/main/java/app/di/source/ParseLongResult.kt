package app.di.source

import com.google.firebase.database.DataSnapshot
import app.data.firebase.Resource
import co.zalrirex.stream.GsonUtils

/**
 * Deserializes it.value into Long through a GsonUtils round trip and wraps it as Success.
 */
object ParseLongResult: (DataSnapshot) -> Resource<Long> {
    override fun invoke(it: DataSnapshot): Resource<Long> {
        val result = GsonUtils.deserialize(GsonUtils.serialize(it.value), Long::class.java)
        return Resource.Success(result)
    }
}
