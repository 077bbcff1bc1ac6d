package app.di.source

import com.google.firebase.database.DataSnapshot
import app.data.firebase.Resource
import app.model.Song
import co.zalrirex.stream.GsonUtils

/**
 * Deserializes it.value into Song through a GsonUtils round trip and always wraps it as Success.
 */
object ParseSongInfoResult: (DataSnapshot) -> Resource<Song> {
    override fun invoke(it: DataSnapshot): Resource<Song> {
        val result = GsonUtils.deserialize(GsonUtils.serialize(it.value), Song::class.java)
        return Resource.Success(result)
    }
}
