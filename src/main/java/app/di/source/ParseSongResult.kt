package app.di.source

import app.data.firebase.Resource
import app.model.User
import co.zalrirex.stream.GsonUtils

/**
 * Deserializes it.h() into User through a GsonUtils round trip and always wraps it as Success.
 */
private object ParseSongResult: (j.l.c.y.c) -> Resource<out User> {
    override fun invoke(it: j.l.c.y.c): Resource<User> {
        val result = GsonUtils.deserialize(GsonUtils.serialize(it.h()), User::class.java)
        return Resource.Success(result)
    }
}
