/*
 * Reads a database node as a User through a JSON round trip and wraps it as an ApiState.ChildAdded
 * event for that user.
 */
package app.di.source

import app.data.firebase.ApiState
import app.model.User
import com.google.firebase.database.DataSnapshot
import co.zalrirex.stream.GsonUtils

object ProfileFoundMapper: (DataSnapshot) -> ApiState<User> {
    override fun invoke(element: DataSnapshot): ApiState<User> {
        val userData = GsonUtils.deserialize(GsonUtils.serialize(element.value), User::class.java)
        return ApiState.ChildAdded(userData)
    }
}
