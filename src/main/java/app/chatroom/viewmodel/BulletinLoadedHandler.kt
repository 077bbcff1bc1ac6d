/*
 * Stores the String from a successful Resource as the fragment's liveRoom bulletin, with no UI
 * refresh here.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource

class BulletinLoadedHandler(
    private val fragment: ChatRoomFragment2
) : (Resource.Success<String>) -> Unit {

    override fun invoke(result: Resource.Success<String>) {
        fragment.liveRoom.bulletin = result.data
    }
}
