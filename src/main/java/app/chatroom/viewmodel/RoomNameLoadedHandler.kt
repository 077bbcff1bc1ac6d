/*
 * Writes the loaded name onto liveRoom first, then refreshes the displayed name from that same
 * field.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource

class RoomNameLoadedHandler(
    private val fragment: ChatRoomFragment2
) : (Resource.Success<String>) -> Unit {

    override fun invoke(result: Resource.Success<String>) {
        fragment.liveRoom.name = result.data
        fragment.updateRoomName(fragment.liveRoom.name)
    }
}
