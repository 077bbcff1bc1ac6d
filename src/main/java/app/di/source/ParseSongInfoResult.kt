package app.di.source

import com.google.firebase.database.DataSnapshot
import app.data.firebase.Resource
import app.model.Song
import co.zalrirex.stream.GsonUtils

/**
 * Deserializes snapshot.value into Song through a GsonUtils round trip and always wraps it as Success.
 */
object ParseSongInfoResult: (DataSnapshot) -> Resource<Song> {
    override fun invoke(snapshot: DataSnapshot): Resource<Song> {
        val result = GsonUtils.deserialize(GsonUtils.serialize(snapshot.value), Song::class.java)
        return Resource.Success(result)
    }
}
