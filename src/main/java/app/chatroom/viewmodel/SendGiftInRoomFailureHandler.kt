/*
 * Reports any send-gift error to the fragment's gift room dialog as a failed send, and skips this
 * if the dialog is null.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource
import app.model.data.ResponseBase

class SendGiftInRoomFailureHandler(private val fragment: ChatRoomFragment2) :
    (Resource.Error<ResponseBase>) -> Unit {

    override fun invoke(result: Resource.Error<ResponseBase>) {
        fragment.giftRoomDialog?.sendGiftInLiveRoomFailed()
    }
}
