package app.chatroom.viewmodel

import app.data.firebase.Resource
import app.model.User
import app.model.data.ResponseBase

class PromoteResultHandler(private val fragment: ChatRoomFragment2, private val userAdmin: User):
    Function1<Resource<ResponseBase>, Unit> {
    override fun invoke(it: Resource<ResponseBase>) {
        // Success results go to PromoteSuccessHandler; errors are dropped by EmptyResultHandler.
        fragment.handleNetworkResult<ResponseBase>(it, onSuccess = {
            PromoteSuccessHandler(fragment, userAdmin)(it)
        }, onError = EmptyResultHandler)
    }

}
