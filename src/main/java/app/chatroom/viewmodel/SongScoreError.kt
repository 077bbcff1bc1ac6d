/*
 * Error handler for a song-score request that ignores the error entirely.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource

object SongScoreError : (Resource.Error<Long>) -> Unit {
    override fun invoke(error: Resource.Error<Long>) {

    }
}
