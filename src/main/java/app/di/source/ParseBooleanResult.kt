package app.di.source

import app.data.firebase.Resource
import co.zalrirex.stream.GsonUtils

/**
 * Gets a Boolean by serializing it.h() with GsonUtils and deserializing it back. No Resource.Error
 * is ever built here.
 */
private object ParseBooleanResult: (j.l.c.y.c) -> Resource<out Boolean> {
    override fun invoke(it: j.l.c.y.c): Resource<Boolean> {
        val result = GsonUtils.deserialize(GsonUtils.serialize(it.h()), Boolean::class.java)
        return Resource.Success(result)
    }
}
