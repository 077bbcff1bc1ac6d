package app.di.source

import app.data.firebase.Resource
import j.l.c.y.c

object StringMapper: (c) -> Resource<String> {
    override fun invoke(element: c): Resource<String> {
        // Always Success: this mapper never yields any other Resource state.
        return Resource.Success(element.i(String::class.java))
    }
}
