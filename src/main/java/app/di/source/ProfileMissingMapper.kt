package app.di.source

import app.data.firebase.ApiState
import app.model.User
import j.l.c.y.c
import co.zalrirex.stream.GsonUtils

object ProfileMissingMapper: (c) -> ApiState<User> {
    override fun invoke(element: c): ApiState<User> {
        // The JSON round trip lets Gson build a User from the raw value.
        val jsonElementWrapper = GsonUtils.serialize(element.h())
        val userData = GsonUtils.deserialize(jsonElementWrapper, User::class.java)
        // Always reported as ChildChanged, whatever the element holds.
        return ApiState.ChildChanged(userData)
    }
}
