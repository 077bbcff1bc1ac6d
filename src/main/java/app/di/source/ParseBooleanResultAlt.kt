package app.di.source

import app.data.firebase.Resource
import co.zalrirex.stream.GsonUtils

/**
 * Does the same round trip as ParseBooleanResult and also yields only Resource.Success.
 */
private object ParseBooleanResultAlt : (j.l.c.y.c) -> Resource<out Boolean> {
    override fun invoke(it: j.l.c.y.c): Resource<Boolean> {
        val result = GsonUtils.deserialize(
            GsonUtils.serialize(it.h()), Boolean::class.java
        )
        return Resource.Success(result)
    }
}
