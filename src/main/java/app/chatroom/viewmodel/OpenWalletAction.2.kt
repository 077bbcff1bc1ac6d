package app.chatroom.viewmodel

import app.res.KaraokeSdk

class OpenWalletAction(private val fragment: ChatRoomFragment2) : () -> Unit {

    /**
     * Opens the wallet, then passes the live room and false to onHide.
     */
    override fun invoke() {
        KaraokeSdk.karaokeSDKChatRoomListener.openWallet()
        KaraokeSdk.karaokeSDKChatRoomListener.onHide(fragment.getLiveRoom(),false)
    }
}
