/*
 * Callback that asks the view model to renew the fragment's live room, and shows the activity's
 * progress indicator first for non-owners.
 */
package app.chatroom.viewmodel

import app.constants.RoomPermissions
import app.model.data.ChatRoomInfo
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomActivity

class RenewRoomAction(private val info: ChatRoomInfo, private val fragment: ChatRoomFragment2) : () -> Unit {
    override fun invoke() {
        // The cast assumes the host is ChatRoomActivity, and any other host throws
        // ClassCastException.
        if(info.roomUserType != RoomPermissions.OWNER)(fragment.requireActivity() as ChatRoomActivity).showProgress()
        fragment.viewModel.renewLiveRoom(fragment.liveRoom.id)
    }
}
