/*
 * Error handler for a song-list request that ignores the error entirely.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource
import app.model.Song

object SongCountError : (Resource.Error<List<Song>>) -> Unit {
    override fun invoke(error: Resource.Error<List<Song>>) {

    }
}
