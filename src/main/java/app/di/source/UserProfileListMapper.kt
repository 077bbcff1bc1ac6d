/*
 * Maps each child of a database node to a User via a JSON round trip and returns one success, so a
 * childless node gives an empty list.
 */
package app.di.source

import app.data.firebase.Resource
import app.model.User
import com.google.firebase.database.DataSnapshot
import co.zalrirex.stream.GsonUtils

object UserProfileListMapper: (DataSnapshot) -> Resource<List<User>> {
    override fun invoke(element: DataSnapshot): Resource<List<User>> {
        return  Resource.Success(
                element.children.mapNotNull {
                    GsonUtils.deserialize(GsonUtils.serialize(it.value), User::class.java)
                }
        )
    }
}
