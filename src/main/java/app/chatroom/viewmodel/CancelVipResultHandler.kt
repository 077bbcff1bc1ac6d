/*
 * Completes a VIP revocation. It hides progress and toasts the response message. It then sets the
 * matching user's roomUserType to RoomPermissions.USER and refreshes the fragment's online-user
 * list.
 */
package app.chatroom.viewmodel

import app.common.animation.longToast
import app.constants.RoomPermissions
import app.model.User
import app.model.data.ResponseBase
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomActivity

class CancelVipResultHandler(private val fragment: ChatRoomFragment2, private val userVip: User):(ResponseBase) -> Unit{
    override fun invoke(response: ResponseBase) {
        (fragment.requireActivity() as ChatRoomActivity).hideProgress()
        fragment.longToast(response.message)
        val f = fragment.arrayUser.filter { user -> user.facebookId == userVip.facebookId }.getOrNull(0)
        // The first matching user becomes RoomPermissions.USER. If no user matches, the list is
        // refreshed unchanged.
        f?.roomUserType = RoomPermissions.USER
        fragment.updateUserOnline(fragment.arrayUser)
    }
}
