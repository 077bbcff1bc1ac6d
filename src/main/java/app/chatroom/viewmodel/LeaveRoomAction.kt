/*
 * Callback for leaving a room that treats owners and other users differently.
 */
package app.chatroom.viewmodel

import app.constants.RoomPermissions
import app.model.data.ChatRoomInfo
import app.res.KaraokeSdk

class LeaveRoomAction(private val info: ChatRoomInfo, private val fragment: ChatRoomFragment2) :
    () -> Unit {
    override fun invoke() {
        // Owners stay, and only non-owners notify the SDK listener and finish the activity.
        if (info.roomUserType != RoomPermissions.OWNER) {
            KaraokeSdk.karaokeSDKChatRoomListener.onFinish()
            fragment.requireActivity().finish()
        }
        // The cover dialog is dismissed for every user type, owners included.
        fragment.coverRoomDialog?.dismissDialog()
    }
}
