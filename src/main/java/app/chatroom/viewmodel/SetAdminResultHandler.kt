/*
 * Completes an admin grant. It hides progress, toasts the response message, sets the first user
 * with a matching facebookId to RoomPermissions.ADMIN, and redraws the fragment's online-user
 * list.
 */
package app.chatroom.viewmodel

import app.constants.RoomPermissions
import app.model.User
import app.model.data.ResponseBase
import app.common.animation.longToast
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomActivity

class SetAdminResultHandler(private val fragment: ChatRoomFragment2, private val userAdmin: User): (ResponseBase) -> Unit{
    override fun invoke(response: ResponseBase) {
        (fragment.requireActivity() as ChatRoomActivity).hideProgress()
        fragment.longToast(response.message)
        // The safe call skips the update when no user matches, and updateUserOnline still runs on
        // the unchanged list.
        fragment.arrayUser.filter { user -> user.facebookId == userAdmin.facebookId }.getOrNull(0)?.roomUserType = RoomPermissions.ADMIN
        fragment.updateUserOnline(fragment.arrayUser)
    }

}
