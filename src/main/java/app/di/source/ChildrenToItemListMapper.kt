package app.di.source

import app.model.User
import app.data.firebase.Resource
import com.google.firebase.database.DataSnapshot
import co.zalrirex.stream.GsonUtils

/**
 * Object used to map from JSON snapshot to a list of users
 */
internal object ChildrenToItemListMapper : (DataSnapshot) -> Resource<List<User>> {
    override fun invoke(snapshot: DataSnapshot): Resource<List<User>> =
        Resource.Success(snapshot.children.map {
            // Each child is round-tripped through JSON into a User; children that give null are
            // dropped.
            GsonUtils.deserialize(GsonUtils.serialize(it.value), User::class.java)
        }.filterNotNull())
}
