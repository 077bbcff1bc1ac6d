/*
 * Ignores the snapshot entirely and always reports ChildRemoved with a newly constructed User().
 */
package app.di.source

import com.google.firebase.database.DataSnapshot
import app.data.firebase.ApiState
import app.model.User

object EmptySongResult: (DataSnapshot) -> ApiState<User> {
    override fun invoke(snapshot: DataSnapshot): ApiState<User> =
        ApiState.ChildRemoved(User())
}
