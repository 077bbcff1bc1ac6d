/*
 * Stores the loaded User as the fragment's mcInfo, then calls loadMCData with that value and the
 * current user's facebookId.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource
import app.model.User

class McInfoLoadedHandler(
    private val fragment: ChatRoomFragment2
) : (Resource.Success<out User>) -> Unit {

    override fun invoke(result: Resource.Success<out User>) {
        fragment.mcInfo = result.data
        fragment.loadMCData(fragment.mcInfo, fragment.user.facebookId)
    }
}
