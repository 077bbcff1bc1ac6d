/*
 * Wraps a whole database node, not its children, as one successful UserSummary, made by turning
 * the node's raw value into JSON and deserializing it.
 */
package app.di.source

import app.data.firebase.Resource
import app.model.UserSummary
import com.google.firebase.database.DataSnapshot
import co.zalrirex.stream.GsonUtils

object ItemDetailMapper: (DataSnapshot) -> Resource<UserSummary> {
    override fun invoke(element: DataSnapshot): Resource<UserSummary> {
        return Resource.Success(
            GsonUtils.deserialize(GsonUtils.serialize(element.value), UserSummary::class.java)
        )
    }
}
