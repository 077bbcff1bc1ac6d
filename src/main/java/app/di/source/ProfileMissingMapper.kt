/*
 * Reads a database node as a User and wraps it as ApiState.ChildChanged, not as a missing or error
 * state.
 */
package app.di.source

import app.data.firebase.ApiState
import app.model.User
import com.google.firebase.database.DataSnapshot
import co.zalrirex.stream.GsonUtils

object ProfileMissingMapper: (DataSnapshot) -> ApiState<User> {
    override fun invoke(element: DataSnapshot): ApiState<User> {
        // The raw snapshot value is an untyped map or primitive, so it goes to JSON first and Gson
        // then builds the typed User.
        val jsonElementWrapper = GsonUtils.serialize(element.value)
        val userData = GsonUtils.deserialize(jsonElementWrapper, User::class.java)
        return ApiState.ChildChanged(userData)
    }
}
