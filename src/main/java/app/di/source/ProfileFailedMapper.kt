package app.di.source

import app.data.firebase.ApiState
import app.model.User
import j.l.c.y.c
import co.zalrirex.stream.GsonUtils

object ProfileFailedMapper: (c) -> ApiState<User> {
    override fun invoke(element: c): ApiState<User> {
        val userData = GsonUtils.deserialize(GsonUtils.serialize(element.h()), User::class.java)
        // Always reported as ChildRemoved, whatever the element holds.
        return ApiState.ChildRemoved(userData)
    }
}
