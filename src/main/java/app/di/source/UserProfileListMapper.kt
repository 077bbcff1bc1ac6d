package app.di.source

import app.data.firebase.Resource
import app.model.User
import j.l.c.y.c
import co.zalrirex.stream.GsonUtils

object UserProfileListMapper: (c) -> Resource<List<User>> {
    override fun invoke(element: c): Resource<List<User>> {
        // Each element goes through a JSON round trip into User. Null results are dropped rather
        // than failing the list.
        return  Resource.Success(
                element.c().mapNotNull {
                    GsonUtils.deserialize(GsonUtils.serialize(it.h()), User::class.java)
                }
        )
    }
}
