/*
 * Hides the activity's progress indicator and shows the response message as a long toast.
 */
package app.chatroom.viewmodel

import app.common.animation.longToast
import app.model.data.ResponseBase
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomActivity

class ShowErrorToastHandler(private val fragment: ChatRoomFragment2): (ResponseBase) -> Unit{
    override fun invoke(response: ResponseBase) {
        (fragment.requireActivity() as ChatRoomActivity).hideProgress()
        fragment.longToast(response.message)
    }

}
