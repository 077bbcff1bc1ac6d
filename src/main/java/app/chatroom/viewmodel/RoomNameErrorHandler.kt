/*
 * Accepts a Resource.Error carrying a String and ignores it, so the room name stays as it was.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource

object RoomNameErrorHandler : (Resource.Error<String>) -> Unit {

    override fun invoke(error: Resource.Error<String>) {
        // do nothing
    }
}
