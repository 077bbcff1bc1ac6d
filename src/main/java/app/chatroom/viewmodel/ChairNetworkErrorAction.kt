/*
 * Zero-argument callback that passes the stored Facebook id to the fragment's chair network-error
 * handler.
 */
package app.chatroom.viewmodel

class ChairNetworkErrorAction(
    private val fragment: ChatRoomFragment2,
    private val facebookId: String
) : () -> Unit {
    override fun invoke() {
        fragment.handleCheckChairNetworkError(facebookId)
    }
}
