package app.di.source

import com.google.firebase.database.DataSnapshot
import app.data.firebase.Resource
import co.zalrirex.stream.GsonUtils

/**
 * Deserializes snapshot.value into Long through a GsonUtils round trip and wraps it as Success.
 */
object ParseLongResult: (DataSnapshot) -> Resource<Long> {
    override fun invoke(snapshot: DataSnapshot): Resource<Long> {
        val result = GsonUtils.deserialize(GsonUtils.serialize(snapshot.value), Long::class.java)
        return Resource.Success(result)
    }
}
