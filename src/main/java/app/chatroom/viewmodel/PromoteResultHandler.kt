/*
 * Receives each new promotion result from PromoteAction and hands it to the fragment's
 * handleNetworkResult, supplying a success callback and an error callback.
 */
package app.chatroom.viewmodel

import app.data.firebase.Resource
import app.model.User
import app.model.data.ResponseBase
import zalroria.zalrirex.ikarasdk.ui.mainComponent.chatroom.ChatRoomActivity

class PromoteResultHandler(private val fragment: ChatRoomFragment2, private val userAdmin: User):
    Function1<Resource<ResponseBase>, Unit> {
    override fun invoke(result: Resource<ResponseBase>) {
        // Success results go to PromoteSuccessHandler; an error only hides the progress.
        fragment.handleNetworkResult<ResponseBase>(result, onSuccess = {
            PromoteSuccessHandler(fragment, userAdmin)(it)
        }, onError = { (fragment.requireActivity() as ChatRoomActivity).hideProgress() })
    }

}
