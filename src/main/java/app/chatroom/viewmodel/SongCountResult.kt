/*
 * Success handler that shows only the size of a song list, for example passing 3 for three songs.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource
import app.model.Song

class SongCountResult(private val fragment: ChatRoomFragment2) : (Resource.Success<List<Song>>) -> Unit {
    override fun invoke(result: Resource.Success<List<Song>>) {
        fragment.showNumOfSong(result.data.size)
    }
}
