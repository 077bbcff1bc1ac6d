/*
 * Finishes a successful promotion. It hides progress, toasts the server message, sets the matching
 * user in the fragment's list to RoomPermissions.ADMIN, and redraws the online-user list so the
 * change shows.
 */
package app.chatroom.viewmodel

import app.constants.RoomPermissions
import app.model.User
import app.model.data.ResponseBase
import app.common.animation.longToast
import app.data.firebase.Resource
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomActivity

class PromoteSuccessHandler(private val fragment: ChatRoomFragment2, private val userAdmin: User): (Resource.Success<ResponseBase>) -> Unit {
    override fun invoke(result: Resource.Success<ResponseBase>) {
        (fragment.requireActivity() as ChatRoomActivity).hideProgress()
        fragment.longToast(result.data.message)
        // Only the first user whose facebookId matches is updated. With no match, f is null and
        // the list is redrawn as it was.
        val f = fragment.arrayUser.filter { user -> user.facebookId == userAdmin.facebookId }.getOrNull(0)
        f?.roomUserType = RoomPermissions.ADMIN
        fragment.updateUserOnline(fragment.arrayUser)
    }

}
