/*
 * Error handler for the info-dialog friend-status request that ignores the error and leaves the UI
 * unchanged.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource
import app.model.data.FriendsStatusResponse

object InfoFriendStatusError : (Resource.Error<FriendsStatusResponse>) -> Unit {
    override fun invoke(error: Resource.Error<FriendsStatusResponse>) {

    }
}
