package app.di.source

import app.data.firebase.Resource
import app.model.Song
import co.zalrirex.stream.GsonUtils

/**
 * Deserializes it.h() into Song through a GsonUtils round trip and always wraps it as Success.
 */
private object ParseSongInfoResult: (j.l.c.y.c) -> Resource<out Song> {
    override fun invoke(it: j.l.c.y.c): Resource<Song> {
        val result = GsonUtils.deserialize(GsonUtils.serialize(it.h()), Song::class.java)
        return Resource.Success(result)
    }
}
