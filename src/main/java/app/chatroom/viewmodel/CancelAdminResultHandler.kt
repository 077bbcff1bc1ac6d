/*
 * Completes an admin revocation. It hides progress and toasts the server message, whatever the
 * outcome. It then marks the matching user in the fragment's list as a plain user and redraws the
 * online list.
 */
package app.chatroom.viewmodel

import app.common.animation.longToast
import app.constants.RoomPermissions
import app.model.User
import app.model.data.ResponseBase
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomActivity

class CancelAdminResultHandler(private val fragment: ChatRoomFragment2, private val userAdmin: User): (ResponseBase) -> Unit{
    override fun invoke(response: ResponseBase) {
        (fragment.requireActivity() as ChatRoomActivity).hideProgress()
        fragment.longToast(response.message)
        // Only the first user whose facebookId matches is changed. If none matches, f is null,
        // nothing is modified, and the list is still redrawn.
        val f = fragment.arrayUser.filter { user -> user.facebookId == userAdmin.facebookId }.getOrNull(0)
        f?.roomUserType = RoomPermissions.USER
        fragment.updateUserOnline(fragment.arrayUser)
    }
}
