/*
 * Ends a request by always hiding the activity's progress indicator. It toasts the message only
 * when the result is a Resource.Success.
 */
package app.chatroom.viewmodel

import app.common.animation.longToast
import app.data.firebase.Resource
import app.model.data.ResponseBase
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomActivity

class ShowMessageOnSuccessHandler(private val fragment: ChatRoomFragment2):(Resource<ResponseBase>) -> Unit{
    override fun invoke(result: Resource<ResponseBase>) {
        (fragment.requireActivity() as ChatRoomActivity).hideProgress()
        // Non-success results show no toast, so errors only clear the progress indicator.
        if (result is Resource.Success)
            fragment.longToast(result.data.message)
    }

}
