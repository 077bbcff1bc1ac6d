/*
 * Success handler for a friend-status request that passes the response data to the fragment's user
 * info dialog.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource
import app.model.data.FriendsStatusResponse

class InfoFriendStatusResult(private val fragment: ChatRoomFragment2) :
    (Resource.Success<FriendsStatusResponse>) -> Unit {
    override fun invoke(result: Resource.Success<FriendsStatusResponse>) {
        // Does nothing when the dialog reference is null.
        fragment.userDialog?.setInfoFriendStatus(result.data)
    }
}
