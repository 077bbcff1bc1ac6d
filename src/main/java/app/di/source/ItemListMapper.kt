/*
 * Maps each child of a database node, in the order the snapshot yields them, to a StoredImage
 * through a JSON round trip, and returns the whole list as a success.
 */
package app.di.source

import app.data.firebase.Resource
import app.model.StoredImage
import com.google.firebase.database.DataSnapshot
import co.zalrirex.stream.GsonUtils

object ItemListMapper: (DataSnapshot) -> Resource<List<StoredImage>> {
    override fun invoke(element: DataSnapshot): Resource<List<StoredImage>> {
        return  Resource.Success(
                element.children.mapNotNull {
                    GsonUtils.deserialize(GsonUtils.serialize(it.value), StoredImage::class.java)
                }
        )
    }
}
