/*
 * Handles the outcome of an expel request. Progress is hidden for every result. Only a
 * Resource.Success toasts its message and demotes the matching user in the fragment's list to
 * RoomPermissions.USER before redrawing.
 */
package app.chatroom.viewmodel

import app.common.animation.longToast
import app.constants.RoomPermissions
import app.data.firebase.Resource
import app.model.User
import app.model.data.ResponseBase
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomActivity

class ExpelSuccessHandler(private val fragment: ChatRoomFragment2, private val userVip: User): (Resource<ResponseBase>) -> Unit{
    override fun invoke(result: Resource<ResponseBase>) {
        (fragment.requireActivity() as ChatRoomActivity).hideProgress()
        // Any other Resource, such as an error, leaves the toast, the user list and the redraw
        // untouched.
        if (result is Resource.Success) {
            fragment.longToast(result.data.message)
            // Only the first user whose facebookId matches is changed. A missing user leaves f
            // null, and the list is still redrawn.
            val f = fragment.arrayUser.filter { user -> user.facebookId == userVip.facebookId }.getOrNull(0)
            f?.roomUserType = RoomPermissions.USER
            fragment.updateUserOnline(fragment.arrayUser)
        }
    }

}
