/*
 * Zero-argument callback that calls the fragment's deleteAll only when the current user's
 * roomUserType is not OWNER.
 */
package app.chatroom.viewmodel

import app.constants.RoomPermissions

class DeleteAllAction(private val fragment: ChatRoomFragment2) : () -> Unit {

    override fun invoke() {
        if (fragment.user.roomUserType != RoomPermissions.OWNER) {
            fragment.deleteAll()
        }
    }
}
