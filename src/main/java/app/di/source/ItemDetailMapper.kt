package app.di.source

import app.data.firebase.Resource
import app.model.UserSummary
import j.l.c.y.c
import co.zalrirex.stream.GsonUtils

object ItemDetailMapper: (c) -> Resource<UserSummary> {
    override fun invoke(element: c): Resource<UserSummary> {
        // Converts a single element through JSON into UserSummary. Always Success.
        return Resource.Success(
            GsonUtils.deserialize(GsonUtils.serialize(element.h()), UserSummary::class.java)
        )
    }
}
