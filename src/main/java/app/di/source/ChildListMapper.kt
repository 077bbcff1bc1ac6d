/*
 * Maps each child of a database node to a Song by turning the child's raw value into JSON and
 * reading it back, and returns the list as a success.
 */
package app.di.source

import app.data.firebase.Resource
import app.model.Song
import com.google.firebase.database.DataSnapshot
import co.zalrirex.stream.GsonUtils

object ChildListMapper: (DataSnapshot) -> Resource<List<Song>> {
    override fun invoke(element: DataSnapshot): Resource<List<Song>> {
        return  Resource.Success(
                element.children.mapNotNull {
                    GsonUtils.deserialize(GsonUtils.serialize(it.value), Song::class.java)
                }
        )
    }
}
