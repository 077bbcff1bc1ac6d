/*
 * Finishes a set-VIP request: it hides progress, toasts the server message, marks the matching
 * online user as VIP and redraws the online list.
 */
package app.chatroom.viewmodel

import app.common.animation.longToast
import app.constants.RoomPermissions
import app.model.User
import app.model.data.ResponseBase
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomActivity

class SetVipResultHandler(
    private val fragment: ChatRoomFragment2,
    private val userVip: User
) : (ResponseBase) -> Unit {

    override fun invoke(response: ResponseBase) {
        (fragment.requireActivity() as ChatRoomActivity).hideProgress()
        fragment.longToast(response.message)
        // Matching is by facebookId; if no user in arrayUser matches, nothing changes but the list
        // is still refreshed.
        fragment.arrayUser.firstOrNull {
            it.facebookId == userVip.facebookId
        }?.run {
            roomUserType = RoomPermissions.VIP
        }
        fragment.updateUserOnline(fragment.arrayUser)
    }
}
