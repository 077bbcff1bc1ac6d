package app.di.source

import app.data.firebase.Resource
import app.model.StoredImage
import j.l.c.y.c
import co.zalrirex.stream.GsonUtils

object ItemListMapper: (c) -> Resource<List<StoredImage>> {
    override fun invoke(element: c): Resource<List<StoredImage>> {
        // Each element goes through a JSON round trip into StoredImage. Null results are dropped
        // rather than failing the list.
        return  Resource.Success(
                element.c().mapNotNull {
                    GsonUtils.deserialize(GsonUtils.serialize(it.h()), StoredImage::class.java)
                }
        )
    }
}
