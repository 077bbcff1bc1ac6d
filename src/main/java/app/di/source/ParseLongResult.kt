package app.di.source

import app.data.firebase.Resource
import co.zalrirex.stream.GsonUtils

/**
 * Deserializes it.h() into Long through a GsonUtils round trip and wraps it as Success.
 */
private object ParseLongResult: (j.l.c.y.c) -> Resource<out Long> {
    override fun invoke(it: j.l.c.y.c): Resource<Long> {
        val result = GsonUtils.deserialize(GsonUtils.serialize(it.h()), Long::class.java)
        return Resource.Success(result)
    }
}
