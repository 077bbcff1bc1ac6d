package app.di.source

import app.data.firebase.ApiState
import app.model.User
import co.zalrirex.stream.GsonUtils

/**
 * Deserializes it.h() into User and reports it as ChildChanged.
 */
private object ParseSongErrorState: (j.l.c.y.c) -> ApiState<out User> {
    override fun invoke(it: j.l.c.y.c): ApiState<User> {
        val result = GsonUtils.deserialize(GsonUtils.serialize(it.h()), User::class.java)
        return ApiState.ChildChanged(result)
    }
}
