/*
 * Asks the SDK chat room listener to open the wallet, then calls its onHide with the fragment's
 * live room and false.
 */
package app.chatroom.viewmodel

import app.res.KaraokeSdk

class OpenWalletFromRoomAction(private val fragment: ChatRoomFragment2) : () -> Unit {

    override fun invoke() {
        KaraokeSdk.karaokeSDKChatRoomListener.openWallet()
        KaraokeSdk.karaokeSDKChatRoomListener.onHide(fragment.liveRoom, false)
    }
}
