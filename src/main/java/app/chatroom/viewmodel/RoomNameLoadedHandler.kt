package app.chatroom.viewmodel

import app.data.firebase.Resource

class RoomNameLoadedHandler(
    private val fragment: ChatRoomFragment2
) : (Resource.Success<String>) -> Unit {

    override fun invoke(it: Resource.Success<String>) {
        // The model is set first, so the view shows the stored name.
        fragment.liveRoom.name = it.data
        fragment.updateRoomName(fragment.liveRoom.name)
    }
}
