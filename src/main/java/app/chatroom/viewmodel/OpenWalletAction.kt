/*
 * Callback that asks the SDK chat room listener to open the wallet, then calls onHide with the
 * current liveRoom and false.
 */
package app.chatroom.viewmodel

import app.constants.RoomPermissions
import app.res.KaraokeSdk

class OpenWalletAction(private val fragment: ChatRoomFragment2) : () -> Unit {

    override fun invoke() {
        // Only for non-owners is the expired dialog dismissed here; for owners it stays open.
        if (fragment.user.roomUserType != RoomPermissions.OWNER) {
            fragment.expiredDialog?.dismissDialog()
        }
        KaraokeSdk.run {
            karaokeSDKChatRoomListener.openWallet()
            karaokeSDKChatRoomListener.onHide(fragment.liveRoom, false)
        }
    }
}
