package app.di.source

import com.google.firebase.database.DataSnapshot
import app.data.firebase.Resource
import app.model.User
import co.zalrirex.stream.GsonUtils

/**
 * Deserializes snapshot.value into User through a GsonUtils round trip and always wraps it as Success.
 */
object ParseSongResult: (DataSnapshot) -> Resource<User> {
    override fun invoke(snapshot: DataSnapshot): Resource<User> {
        val result = GsonUtils.deserialize(GsonUtils.serialize(snapshot.value), User::class.java)
        return Resource.Success(result)
    }
}
