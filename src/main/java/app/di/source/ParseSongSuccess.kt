/*
 * Maps a snapshot to a ChildAdded event for a User, the add counterpart of ParseSongErrorState.
 */
package app.di.source

import com.google.firebase.database.DataSnapshot
import app.data.firebase.ApiState
import app.model.User
import co.zalrirex.stream.GsonUtils

/**
 * Deserializes snapshot.value into User and reports it as ChildAdded.
 */
object ParseSongSuccess: (DataSnapshot) -> ApiState<User> {
    override fun invoke(snapshot: DataSnapshot): ApiState<User> {
        // Same GsonUtils serialize-then-deserialize round trip as ParseSongErrorState; only the
        // wrapping ApiState differs.
        val result = GsonUtils.deserialize(GsonUtils.serialize(snapshot.value), User::class.java)
        return ApiState.ChildAdded(result)
    }
}
