package app.di.source

import app.data.firebase.Resource
import app.model.Song
import j.l.c.y.c
import co.zalrirex.stream.GsonUtils

object ChildListMapper: (c) -> Resource<List<Song>> {
    override fun invoke(element: c): Resource<List<Song>> {
        // Each element goes through a JSON round trip into Song. Null results are dropped, not
        // failing the list.
        return  Resource.Success(
                element.c().mapNotNull {
                    GsonUtils.deserialize(GsonUtils.serialize(it.h()), Song::class.java)
                }
        )
    }
}
