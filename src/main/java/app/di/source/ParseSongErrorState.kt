package app.di.source

import com.google.firebase.database.DataSnapshot
import app.data.firebase.ApiState
import app.model.User
import co.zalrirex.stream.GsonUtils

/**
 * Deserializes it.value into User and reports it as ChildChanged.
 */
object ParseSongErrorState: (DataSnapshot) -> ApiState<User> {
    override fun invoke(it: DataSnapshot): ApiState<User> {
        val result = GsonUtils.deserialize(GsonUtils.serialize(it.value), User::class.java)
        return ApiState.ChildChanged(result)
    }
}
